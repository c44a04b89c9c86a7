package nl.melbelia.mijnsimyo.utils.apiclient;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used by ApiInterceptor so that calls declared with this annotation do not report a generic api error
 * or, unless NoSuppressConnectionFailure is present, a connection failure
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SuppressErrorScreen {
}
