package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Documented
@Target(value = {ElementType.PARAMETER})
public @interface QueryParam {
  // Has no default, so every use must supply it explicitly.
  String value();

  boolean encoded() default false;
}
