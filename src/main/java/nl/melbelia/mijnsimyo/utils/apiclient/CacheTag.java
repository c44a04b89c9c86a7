/*
 * Method annotation naming a repository cache. After a 2xx response, ApiInterceptor asks the
 * Flutter side, on the main thread, to clear that cache.
 */
package nl.melbelia.mijnsimyo.utils.apiclient;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CacheTag {
    DTORepositoryCacheTag value();
}
