/*
 * String constants holding the production and development server base addresses, declared inside a
 * source-retention annotation type.
 */
package com.pelviria.library.networking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Environment {
  String PRODUCTION = "https://api.app.example";
  String DEVELOPMENT = "https://homolog.app.example/webapi/";
}
