/*
 * Uses every default dispatcher from DispatcherProvider and overrides none of them.
 */
package app.whoo.repository

import javax.inject.Inject

class DefaultDispatcherProvider @Inject constructor() :
    DispatcherProvider
