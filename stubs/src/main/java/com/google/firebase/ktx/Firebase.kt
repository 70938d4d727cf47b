/*
 * Stand-in for Firebase's `Firebase` entry object (firebase-common-ktx), which is not on the class
 * path: Firebase needs Google's servers and Play services. The extensions in the analytics and
 * crashlytics stand-ins hang off it.
 */
package com.google.firebase.ktx

object Firebase
