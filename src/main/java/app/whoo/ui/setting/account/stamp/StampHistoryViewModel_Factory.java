/*
 * Builds StampHistoryViewModel instances from a billing repository provider. get() resolves the
 * provider and passes the result to newInstance, which calls the constructor; create wraps the
 * provider without resolving it.
 */
package app.whoo.ui.setting.account.stamp;

import app.whoo.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StampHistoryViewModel_Factory implements Factory<StampHistoryViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public StampHistoryViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public StampHistoryViewModel get() {
    // Every call builds a new view model; no instance is cached here.
    return newInstance(billingRepositoryProvider.get());
  }

  public static StampHistoryViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new StampHistoryViewModel_Factory(billingRepositoryProvider);
  }

  public static StampHistoryViewModel newInstance(BillingRepository billingRepository) {
    return new StampHistoryViewModel(billingRepository);
  }
}
