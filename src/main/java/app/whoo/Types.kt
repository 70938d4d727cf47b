/*
 * Shorthand for a Result whose failure type is HTTPError.
 */
package app.whoo

typealias NetResult<T> = Result<T, HTTPError>
