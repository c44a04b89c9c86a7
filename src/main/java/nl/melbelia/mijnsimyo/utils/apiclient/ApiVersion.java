/*
 * Method annotation read at runtime by ApiInterceptor, which replaces the first "/v1" of the base
 * URL with the chosen version name; v1 changes nothing.
 */
package nl.melbelia.mijnsimyo.utils.apiclient;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ApiVersion {
    Versions version();
    enum Versions {
        v1,
        v2
    }
}
