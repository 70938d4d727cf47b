/*
 * Declares an empty singleton object with no properties or behavior.
 */
package app.whoo.api.response

object MessageReceived
