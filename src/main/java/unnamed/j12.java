package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime, so reflection can read value, which holds one of the scheduler strings below.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
public @interface j12 {
  String O = "none";

  String P = "custom";

  /** Run on a "computation" thread. */
  String Q = "io.reactivex:computation";

  /** Run on an "IO" thread. */
  String R = "io.reactivex:io";

  /** Run on a "new" thread. */
  String S = "io.reactivex:new-thread";

  /** Run on a "trampoline" thread. */
  String T = "io.reactivex:trampoline";

  /** Run on a "single" thread. */
  String U = "io.reactivex:single";

  String value();
}
