/*
 * Fills the six dependency fields of an existing LocationServiceV2 from Dagger providers.
 * injectMembers pulls one value from each provider and hands it to a static setter for that field.
 * The service instance must already be constructed before injection, and it has no dependencies
 * until injectMembers returns. The static setters can also be called on their own to set a single
 * field without going through the providers.
 */
package app.whoo.service.location.v2;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.database.WhooDatabase;
import app.whoo.repository.RuntimeDataRepository;
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepository;
import app.whoo.repository.userLocation.LocationRawDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each field holds a provider rather than a value, so a new get() happens on every injectMembers
 * call; whether that yields a shared or fresh object depends on the provider's scope.
 */
public final class LocationServiceV2_MembersInjector implements MembersInjector<LocationServiceV2> {
  private final Provider<WhooDatabase> databaseProvider;

  private final Provider<LocationRawDataRepository> locationRawDataRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FeatureProvider> featureProvider;

  private final Provider<RuntimeDataRepository> runtimeRepositoryProvider;

  private final Provider<LocationServiceEventRepository> locationServiceEventRepositoryProvider;

  /**
   * Parameter order must match the order create passes them in, since all six are providers and
   * several could be swapped without a type error only if their types matched.
   */
  public LocationServiceV2_MembersInjector(Provider<WhooDatabase> databaseProvider,
      Provider<LocationRawDataRepository> locationRawDataRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<RuntimeDataRepository> runtimeRepositoryProvider,
      Provider<LocationServiceEventRepository> locationServiceEventRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.locationRawDataRepositoryProvider = locationRawDataRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.featureProvider = featureProvider;
    this.runtimeRepositoryProvider = runtimeRepositoryProvider;
    this.locationServiceEventRepositoryProvider = locationServiceEventRepositoryProvider;
  }

  /**
   * Static entry point used by the Dagger component; it only wraps the providers and resolves
   * nothing until injectMembers runs.
   */
  public static MembersInjector<LocationServiceV2> create(Provider<WhooDatabase> databaseProvider,
      Provider<LocationRawDataRepository> locationRawDataRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<RuntimeDataRepository> runtimeRepositoryProvider,
      Provider<LocationServiceEventRepository> locationServiceEventRepositoryProvider) {
    return new LocationServiceV2_MembersInjector(databaseProvider, locationRawDataRepositoryProvider, sharedPreferencesHelperProvider, featureProvider, runtimeRepositoryProvider, locationServiceEventRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationServiceV2 instance) {
    injectDatabase(instance, databaseProvider.get());
    injectLocationRawDataRepository(instance, locationRawDataRepositoryProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
    injectRuntimeRepository(instance, runtimeRepositoryProvider.get());
    injectLocationServiceEventRepository(instance, locationServiceEventRepositoryProvider.get());
  }

  /**
   * Writes straight to the field, so LocationServiceV2.database must not be private; the same
   * holds for every field set below.
   */
  public static void injectDatabase(LocationServiceV2 instance, WhooDatabase database) {
    instance.database = database;
  }

  public static void injectLocationRawDataRepository(LocationServiceV2 instance,
      LocationRawDataRepository locationRawDataRepository) {
    instance.locationRawDataRepository = locationRawDataRepository;
  }

  public static void injectSharedPreferencesHelper(LocationServiceV2 instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectFeatureProvider(LocationServiceV2 instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  public static void injectRuntimeRepository(LocationServiceV2 instance,
      RuntimeDataRepository runtimeRepository) {
    instance.runtimeRepository = runtimeRepository;
  }

  public static void injectLocationServiceEventRepository(LocationServiceV2 instance,
      LocationServiceEventRepository locationServiceEventRepository) {
    instance.locationServiceEventRepository = locationServiceEventRepository;
  }
}
