package nl.melbelia.mijnsimyo.utils.apiclient;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lets ApiInterceptor still report a connection failure for a call that is also annotated
 * with SuppressErrorScreen
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NoSuppressConnectionFailure {
}
