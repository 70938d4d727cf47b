/*
 * Names the permission to request, with NONE meaning no request.
 */
package app.whoo.ui.maps

enum class RequestPermission {
	LOCATION,
	NONE
}
