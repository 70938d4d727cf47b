/*
 * Exposes the footprints uploader and upload file creator interfaces by returning their injected
 * implementations. Neither provider is scoped, so whether instances are shared depends only on how
 * each implementation class is annotated.
 */
package app.whoo.di

import app.whoo.footprints.upload.FootprintsUploadFileCreator
import app.whoo.footprints.upload.FootprintsUploadFileCreatorImpl
import app.whoo.footprints.upload.FootprintsUploader
import app.whoo.footprints.upload.FootprintsUploaderImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FootprintsModule {

    @Provides
    fun providesFootprintsUploader(
        impl: FootprintsUploaderImpl
    ): FootprintsUploader = impl

    @Provides
    fun providesFootprintsUploadFileCreator(
        impl: FootprintsUploadFileCreatorImpl
    ): FootprintsUploadFileCreator = impl

}
