/*
 * Lets activity-scoped injection receive MainActivityFunctions by casting the host activity; an
 * activity that does not implement it throws ClassCastException when the dependency is requested.
 */
package app.whoo.di

import android.app.Activity
import app.whoo.ui.userpage.MainActivityFunctions

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Hands fragments their host activity's MainActivityFunctions (PlaceDetailFragment injects it).
 */
@Module
@InstallIn(ActivityComponent::class)
object MainActivityFunctionsModule {

    @Provides
    fun provideMainActivityFunctions(activity: Activity): MainActivityFunctions =
        activity as MainActivityFunctions
}
