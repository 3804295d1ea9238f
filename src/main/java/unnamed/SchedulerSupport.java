/*
 * Declares the scheduler names that value may take: RxJava's built-in schedulers under an
 * io.reactivex prefix, plus none and custom.
 */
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
public @interface SchedulerSupport {
  // For code that runs on no particular scheduler.
  String NONE = "none";

  // For code whose scheduler is supplied by the caller rather than fixed.
  String CUSTOM = "custom";

  /** Run on a "computation" thread. */
  String COMPUTATION = "io.reactivex:computation";

  /** Run on an "IO" thread. */
  String IO = "io.reactivex:io";

  /** Run on a "new" thread. */
  String NEW_THREAD = "io.reactivex:new-thread";

  /** Run on a "trampoline" thread. */
  String TRAMPOLINE = "io.reactivex:trampoline";

  /** Run on a "single" thread. */
  String SINGLE = "io.reactivex:single";

  // Expected to hold one of the constants here, though nothing enforces it.
  String value();
}
