/*
 * Documented marker annotation with no members, kept at runtime and allowed on methods and on
 * types.
 */
package nl.melbelia.mijnsimyo.utils.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface UsesFlutterModule {
}
