/*
 * Supplies Hilt's singleton component with the app's network stack. Interceptors go into
 * OkHttpClient, the client and a resource-defined base URL go into Retrofit, and Retrofit yields
 * one proxy per API interface. Each API provider depends only on the shared Retrofit, so building
 * any API first builds the client and both interceptors. The module also provides the encrypted
 * preferences helper and Firebase Remote Config as singletons, plus an ActionCableClient that is
 * created again on each injection. Request and response bodies pass through kotlinx.serialization
 * using the module's single Json configuration.
 */
package app.whoo.di

import android.content.Context

import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.api.AccountApi
import app.whoo.api.AuthApi
import app.whoo.api.AuthHeaderInterceptor
import app.whoo.api.BillingApi
import app.whoo.api.CheckInApi
import app.whoo.api.EventApi
import app.whoo.api.FriendApi
import app.whoo.api.FriendshipApi
import app.whoo.api.LocationsApi
import app.whoo.api.MaintenanceApi
import app.whoo.api.MessageApi
import app.whoo.api.NoContentInterceptor
import app.whoo.api.PremiumApi
import app.whoo.api.RoomApi
import app.whoo.api.SpotsApi
import app.whoo.api.StampApi
import app.whoo.api.SurveyApi
import app.whoo.api.UserApi
import app.whoo.api.UserLocationApi
import app.whoo.api.WatchLogApi
import app.whoo.api.WhatsOnYouApi
import app.whoo.repository.action_cable.ActionCableClient
import app.whoo.repository.action_cable.ActionCableClientImpl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * One OkHttpClient and one Retrofit serve every API. The server's address is the string resource
 * server_base_url; the websocket client reads server_websocket_url the same way.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Responses may carry keys the models do not declare; request bodies send their default
     * values too.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Interceptors run in the order they are added for outgoing requests, so the auth interceptor
     * sees each request first. On the way back the no-content interceptor handles the response
     * before the auth interceptor does.
     */
    @Singleton
    @Provides
    fun provideOkhttpClient(
        interceptor: AuthHeaderInterceptor,
        noContentInterceptor: NoContentInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(noContentInterceptor)
        .build()

    /**
     * When the URL in the resource has a path that does not end in a slash, Retrofit's baseUrl
     * throws IllegalArgumentException, and that failure surfaces when the first API is injected.
     */
    @Singleton
    @Provides
    fun provideRetrofit(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.server_base_url))
        .client(okHttpClient)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Built over the application context, so the one shared helper never keeps an activity alive.
     */
    @Singleton
    @Provides
    fun provideKeystoreHelper(
        @ApplicationContext context: Context
    ): EncryptedSpHelper = EncryptedSpHelper(context)

    /**
     * getInstance already returns the default Firebase app's shared instance; the scope only saves
     * repeated lookups during injection.
     */
    @Singleton
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Not scoped: each holder gets its own connection, so one screen closing its channels does
     * not drop another's.
     */
    @Provides
    fun provideWebsocketClient(
        @ApplicationContext context: Context
    ): ActionCableClient = ActionCableClientImpl(context)

    @Singleton
    @Provides
    fun provideAccountApi(retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)

    @Singleton
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Singleton
    @Provides
    fun provideBillingApi(retrofit: Retrofit): BillingApi = retrofit.create(BillingApi::class.java)

    @Singleton
    @Provides
    fun provideCheckInApi(retrofit: Retrofit): CheckInApi = retrofit.create(CheckInApi::class.java)

    @Singleton
    @Provides
    fun provideEventApi(retrofit: Retrofit): EventApi = retrofit.create(EventApi::class.java)

    @Singleton
    @Provides
    fun provideFriendApi(retrofit: Retrofit): FriendApi = retrofit.create(FriendApi::class.java)

    @Singleton
    @Provides
    fun provideFriendshipApi(retrofit: Retrofit): FriendshipApi = retrofit.create(FriendshipApi::class.java)

    @Singleton
    @Provides
    fun provideLocationsApi(retrofit: Retrofit): LocationsApi = retrofit.create(LocationsApi::class.java)

    @Singleton
    @Provides
    fun provideMaintenanceApi(retrofit: Retrofit): MaintenanceApi = retrofit.create(MaintenanceApi::class.java)

    @Singleton
    @Provides
    fun provideMessageApi(retrofit: Retrofit): MessageApi = retrofit.create(MessageApi::class.java)

    @Singleton
    @Provides
    fun providePremiumApi(retrofit: Retrofit): PremiumApi = retrofit.create(PremiumApi::class.java)

    @Singleton
    @Provides
    fun provideRoomApi(retrofit: Retrofit): RoomApi = retrofit.create(RoomApi::class.java)

    @Singleton
    @Provides
    fun provideSpotsApi(retrofit: Retrofit): SpotsApi = retrofit.create(SpotsApi::class.java)

    @Singleton
    @Provides
    fun provideStampApi(retrofit: Retrofit): StampApi = retrofit.create(StampApi::class.java)

    @Singleton
    @Provides
    fun provideSurveyApi(retrofit: Retrofit): SurveyApi = retrofit.create(SurveyApi::class.java)

    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Singleton
    @Provides
    fun provideUserLocationApi(retrofit: Retrofit): UserLocationApi = retrofit.create(UserLocationApi::class.java)

    @Singleton
    @Provides
    fun provideWatchLogApi(retrofit: Retrofit): WatchLogApi = retrofit.create(WatchLogApi::class.java)

    /**
     * Every API provider follows this same shape, and none of them changes the Retrofit or client
     * setup.
     */
    @Singleton
    @Provides
    fun provideWhatsOnYouApi(retrofit: Retrofit): WhatsOnYouApi = retrofit.create(WhatsOnYouApi::class.java)
}
