/*
 * Exception carrying a single message, with no cause attached.
 */
package app.whoo.exception

class ApiValidationException(message: String): Exception(message)
