/*
 * Binds the Zenly uploader, the user footprints cache and the fragment page repository to their
 * implementations, each marked @Singleton. Dagger therefore creates one instance of each per
 * application component. Any state an implementation keeps is shared by every class that injects
 * its interface.
 */
package app.whoo.di

import app.whoo.footprints.UserFootprintsCache
import app.whoo.footprints.UserFootprintsCacheImpl
import app.whoo.footprints.upload.zenly.ZenlyUploader
import app.whoo.footprints.upload.zenly.ZenlyUploaderImpl
import app.whoo.repository.FragmentPageRepository
import app.whoo.repository.FragmentPageRepositoryImpl

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FragmentsSingletonModule {

    @Provides
    @Singleton
    fun providesZenlyUploader(
        impl: ZenlyUploaderImpl
    ): ZenlyUploader = impl

    @Provides
    @Singleton
    fun providesUserFootprintsCache(
        impl: UserFootprintsCacheImpl
    ): UserFootprintsCache = impl

    @Provides
    @Singleton
    fun providesFragmentPageRepository(
        impl: FragmentPageRepositoryImpl
    ): FragmentPageRepository = impl

}
