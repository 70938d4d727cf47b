/*
 * Builds SendScreenCaptureLogWorker from two runtime arguments plus an AccountRepository resolved
 * from a Dagger provider. The assisted factory implementation calls get for each worker;
 * newInstance is the single place the worker constructor is called.
 */
package app.whoo.ui;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.whoo.repository.AccountRepository;

import javax.inject.Provider;

public final class SendScreenCaptureLogWorker_Factory {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public SendScreenCaptureLogWorker_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Resolves the repository on every call, after the caller has supplied the context and
   * parameters; whether successive workers share a repository depends on the provider's scope.
   */
  public SendScreenCaptureLogWorker get(Context application, WorkerParameters workerParams) {
    return newInstance(application, workerParams, accountRepositoryProvider.get());
  }

  public static SendScreenCaptureLogWorker_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SendScreenCaptureLogWorker_Factory(accountRepositoryProvider);
  }

  /**
   * Argument order must match the worker constructor: context, parameters, then the repository.
   */
  public static SendScreenCaptureLogWorker newInstance(Context application,
      WorkerParameters workerParams, AccountRepository accountRepository) {
    return new SendScreenCaptureLogWorker(application, workerParams, accountRepository);
  }
}
