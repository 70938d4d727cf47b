/*
 * Fills the dependency fields of a LocationService that already exists. Six providers are captured
 * at construction. injectMembers() pulls one object from each provider and writes it into the
 * matching field through the static inject methods. Those static methods can also be called one at
 * a time. No constructor injection happens here, so the service's fields stay null until
 * injectMembers() runs.
 */
package app.whoo.service.location;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.database.WhooDatabase;
import app.whoo.repository.RuntimeDataRepository;
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepository;
import app.whoo.repository.userLocation.LocationRawDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<WhooDatabase> databaseProvider;

  private final Provider<LocationRawDataRepository> locationRawDataRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * The field shares its name with the FeatureProvider type it supplies. Calling get() on it
   * returns the FeatureProvider object that ends up in the service's featureProvider field.
   */
  private final Provider<FeatureProvider> featureProvider;

  private final Provider<RuntimeDataRepository> runtimeRepositoryProvider;

  private final Provider<LocationServiceEventRepository> locationServiceEventRepositoryProvider;

  public LocationService_MembersInjector(Provider<WhooDatabase> databaseProvider,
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
   * Returned as the MembersInjector interface, so callers depend only on injectMembers() and not
   * on this class.
   */
  public static MembersInjector<LocationService> create(Provider<WhooDatabase> databaseProvider,
      Provider<LocationRawDataRepository> locationRawDataRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<RuntimeDataRepository> runtimeRepositoryProvider,
      Provider<LocationServiceEventRepository> locationServiceEventRepositoryProvider) {
    return new LocationService_MembersInjector(databaseProvider, locationRawDataRepositoryProvider, sharedPreferencesHelperProvider, featureProvider, runtimeRepositoryProvider, locationServiceEventRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // Fields are set in declaration order: database, raw data repository, preferences helper,
    // feature provider, runtime repository, then event repository. If a provider throws, the
    // fields before it are already assigned and the rest keep their earlier values. Calling
    // injectMembers() again overwrites every field with fresh provider results.
    injectDatabase(instance, databaseProvider.get());
    injectLocationRawDataRepository(instance, locationRawDataRepositoryProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
    injectRuntimeRepository(instance, runtimeRepositoryProvider.get());
    injectLocationServiceEventRepository(instance, locationServiceEventRepositoryProvider.get());
  }

  /**
   * Writes the field directly instead of through a setter. This works because this class is in the
   * same package as LocationService and the field is not private.
   */
  public static void injectDatabase(LocationService instance, WhooDatabase database) {
    instance.database = database;
  }

  public static void injectLocationRawDataRepository(LocationService instance,
      LocationRawDataRepository locationRawDataRepository) {
    instance.locationRawDataRepository = locationRawDataRepository;
  }

  public static void injectSharedPreferencesHelper(LocationService instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectFeatureProvider(LocationService instance, FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  public static void injectRuntimeRepository(LocationService instance,
      RuntimeDataRepository runtimeRepository) {
    instance.runtimeRepository = runtimeRepository;
  }

  public static void injectLocationServiceEventRepository(LocationService instance,
      LocationServiceEventRepository locationServiceEventRepository) {
    instance.locationServiceEventRepository = locationServiceEventRepository;
  }
}
