/*
 * Supplies DebugMenuViewModel instances to Dagger from ten providers: an application Context,
 * SharedPreferencesHelper, EncryptedSpHelper, WhooDatabase and six repositories covering S3, raw
 * location data, the current user, footprints uploads, WhatsOnYou and surveys. The constructor and
 * create() only store the providers. Nothing is resolved until get(), which pulls one value from
 * each provider and hands all ten to newInstance. The argument order in get(), create() and
 * newInstance must stay aligned with DebugMenuViewModel's constructor, because several parameters
 * are swapped only by type.
 */
package app.whoo.debugMenu;

import android.content.Context;

import app.whoo.EncryptedSpHelper;
import app.whoo.SharedPreferencesHelper;
import app.whoo.database.WhooDatabase;
import app.whoo.repository.AwsS3Repository;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.SurveyRepository;
import app.whoo.repository.WhatsOnYouRepository;
import app.whoo.repository.footprints_upload.FootprintsS3Repository;
import app.whoo.repository.userLocation.LocationRawDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuViewModel_Factory implements Factory<DebugMenuViewModel> {
  /**
   * The ten provider fields are kept in the same order as the view model's constructor parameters,
   * and each one is queried exactly once per get() call.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<SharedPreferencesHelper> spHelperProvider;

  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  private final Provider<AwsS3Repository> s3RepositoryProvider;

  private final Provider<LocationRawDataRepository> locationRawDataRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FootprintsS3Repository> footprintsS3RepositoryProvider;

  private final Provider<WhooDatabase> databaseProvider;

  private final Provider<WhatsOnYouRepository> whatsOnYouRepositoryProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * The constructor calls none of the providers, so building the factory resolves no context,
   * database, helper or repository; all of that waits until get().
   */
  public DebugMenuViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SharedPreferencesHelper> spHelperProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<LocationRawDataRepository> locationRawDataRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FootprintsS3Repository> footprintsS3RepositoryProvider,
      Provider<WhooDatabase> databaseProvider,
      Provider<WhatsOnYouRepository> whatsOnYouRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.spHelperProvider = spHelperProvider;
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
    this.s3RepositoryProvider = s3RepositoryProvider;
    this.locationRawDataRepositoryProvider = locationRawDataRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.footprintsS3RepositoryProvider = footprintsS3RepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.whatsOnYouRepositoryProvider = whatsOnYouRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public DebugMenuViewModel get() {
    // Resolves the providers left to right and returns a fresh DebugMenuViewModel on every call.
    // Whether the dependencies are shared between calls is decided by each provider's scoping, not
    // by this factory.
    return newInstance(applicationProvider.get(), spHelperProvider.get(), encryptedSpHelperProvider.get(), s3RepositoryProvider.get(), locationRawDataRepositoryProvider.get(), currentUserRepositoryProvider.get(), footprintsS3RepositoryProvider.get(), databaseProvider.get(), whatsOnYouRepositoryProvider.get(), surveyRepositoryProvider.get());
  }

  /**
   * A static equivalent of the constructor that returns a new factory on each call rather than a
   * cached one.
   */
  public static DebugMenuViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SharedPreferencesHelper> spHelperProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<LocationRawDataRepository> locationRawDataRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FootprintsS3Repository> footprintsS3RepositoryProvider,
      Provider<WhooDatabase> databaseProvider,
      Provider<WhatsOnYouRepository> whatsOnYouRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new DebugMenuViewModel_Factory(applicationProvider, spHelperProvider, encryptedSpHelperProvider, s3RepositoryProvider, locationRawDataRepositoryProvider, currentUserRepositoryProvider, footprintsS3RepositoryProvider, databaseProvider, whatsOnYouRepositoryProvider, surveyRepositoryProvider);
  }

  /**
   * Builds the view model from values that have already been resolved, bypassing the providers;
   * the arguments are forwarded unchanged and in the same order.
   */
  public static DebugMenuViewModel newInstance(Context application,
      SharedPreferencesHelper spHelper, EncryptedSpHelper encryptedSpHelper,
      AwsS3Repository s3Repository, LocationRawDataRepository locationRawDataRepository,
      CurrentUserRepository currentUserRepository,
      FootprintsS3Repository footprintsS3Repository, WhooDatabase database,
      WhatsOnYouRepository whatsOnYouRepository, SurveyRepository surveyRepository) {
    return new DebugMenuViewModel(application, spHelper, encryptedSpHelper, s3Repository, locationRawDataRepository, currentUserRepository, footprintsS3Repository, database, whatsOnYouRepository, surveyRepository);
  }
}
