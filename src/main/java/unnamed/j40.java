package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps these in class files but hides them from runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface j40 {
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE})
    @interface a {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD})
    @interface b {
        // Empty by default.
        Class<? extends Annotation>[] exclude() default {};
    }
}
