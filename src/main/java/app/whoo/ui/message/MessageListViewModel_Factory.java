/*
 * Builds a MessageListViewModel for one RoomInfo supplied at call time; its other fifteen
 * dependencies come from Dagger providers. The constructor or create stores the providers. get
 * asks fourteen of them for values, passes those with the room to newInstance, and then sets the
 * feature provider field through the view model's members injector. Because the feature provider
 * is set only after the constructor returns, code run by the constructor cannot use it. Calling
 * newInstance on its own builds a view model from values already in hand but leaves that field
 * unset.
 */
package app.whoo.ui.message;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.model.RoomInfo;
import app.whoo.pref.MessageStampHistoryPreferences;
import app.whoo.pref.WhatsUpPreferences;
import app.whoo.repository.AccountRepository;
import app.whoo.repository.AwsS3Repository;
import app.whoo.repository.BillingRepositoryImpl;
import app.whoo.repository.CurrentRoomRepository;
import app.whoo.repository.MessageReactionRepository;
import app.whoo.repository.MessageRepository;
import app.whoo.repository.MessageRoomRepository;
import app.whoo.repository.RoomMessagesEventRepository;
import app.whoo.repository.RuntimeDataRepository;
import app.whoo.repository.UserRepository;
import app.whoo.repository.locations.LocationsRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class MessageListViewModel_Factory {
  // Each provider field is read only inside get, never at construction.
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<CurrentRoomRepository> currentRoomRepositoryProvider;

  private final Provider<WhatsUpPreferences> whatsUpPreferencesProvider;

  private final Provider<MessageStampHistoryPreferences> messageStampHistoryPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AwsS3Repository> awsS3RepositoryProvider;

  private final Provider<RoomMessagesEventRepository> roomMessagesEventRepositoryProvider;

  private final Provider<MessageRoomRepository> messageRoomRepositoryProvider;

  // Named reactionRepositoryProvider, though it supplies a MessageReactionRepository; newInstance
  // calls the matching parameter messageReactionRepository.
  private final Provider<MessageReactionRepository> reactionRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<BillingRepositoryImpl> billingRepositoryProvider;

  private final Provider<RuntimeDataRepository> runtimeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  // Not passed to the constructor; in get, its value goes into a field after construction.
  private final Provider<FeatureProvider> featureProvider;

  // Takes fifteen providers and stores them in the same order; create forwards to this with the
  // same arguments.
  public MessageListViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<CurrentRoomRepository> currentRoomRepositoryProvider,
      Provider<WhatsUpPreferences> whatsUpPreferencesProvider,
      Provider<MessageStampHistoryPreferences> messageStampHistoryPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AwsS3Repository> awsS3RepositoryProvider,
      Provider<RoomMessagesEventRepository> roomMessagesEventRepositoryProvider,
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<MessageReactionRepository> reactionRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<BillingRepositoryImpl> billingRepositoryProvider,
      Provider<RuntimeDataRepository> runtimeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.currentRoomRepositoryProvider = currentRoomRepositoryProvider;
    this.whatsUpPreferencesProvider = whatsUpPreferencesProvider;
    this.messageStampHistoryPreferencesProvider = messageStampHistoryPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.awsS3RepositoryProvider = awsS3RepositoryProvider;
    this.roomMessagesEventRepositoryProvider = roomMessagesEventRepositoryProvider;
    this.messageRoomRepositoryProvider = messageRoomRepositoryProvider;
    this.reactionRepositoryProvider = reactionRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.runtimeRepositoryProvider = runtimeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.featureProvider = featureProvider;
  }

  // Each call builds a new view model. For example, one get(room) makes fourteen provider calls
  // while evaluating newInstance's arguments, left to right in field order, then a fifteenth call
  // for the feature provider, so each provider is asked exactly once per call.
  public MessageListViewModel get(RoomInfo roomInfo) {
    MessageListViewModel instance = newInstance(roomInfo, messageRepositoryProvider.get(), currentRoomRepositoryProvider.get(), whatsUpPreferencesProvider.get(), messageStampHistoryPreferencesProvider.get(), userRepositoryProvider.get(), awsS3RepositoryProvider.get(), roomMessagesEventRepositoryProvider.get(), messageRoomRepositoryProvider.get(), reactionRepositoryProvider.get(), locationsRepositoryProvider.get(), billingRepositoryProvider.get(), runtimeRepositoryProvider.get(), accountRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
    // Runs after the constructor because it writes into the finished instance; until this line,
    // the view model's feature provider field is unset.
    MessageListViewModel_MembersInjector.injectFeatureProvider(instance, featureProvider.get());
    return instance;
  }

  // Static way to build the factory; it only stores providers and asks none of them for a value,
  // so no dependency is created until get runs.
  public static MessageListViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<CurrentRoomRepository> currentRoomRepositoryProvider,
      Provider<WhatsUpPreferences> whatsUpPreferencesProvider,
      Provider<MessageStampHistoryPreferences> messageStampHistoryPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AwsS3Repository> awsS3RepositoryProvider,
      Provider<RoomMessagesEventRepository> roomMessagesEventRepositoryProvider,
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<MessageReactionRepository> reactionRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<BillingRepositoryImpl> billingRepositoryProvider,
      Provider<RuntimeDataRepository> runtimeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider) {
    return new MessageListViewModel_Factory(messageRepositoryProvider, currentRoomRepositoryProvider, whatsUpPreferencesProvider, messageStampHistoryPreferencesProvider, userRepositoryProvider, awsS3RepositoryProvider, roomMessagesEventRepositoryProvider, messageRoomRepositoryProvider, reactionRepositoryProvider, locationsRepositoryProvider, billingRepositoryProvider, runtimeRepositoryProvider, accountRepositoryProvider, sharedPreferencesHelperProvider, featureProvider);
  }

  // The room comes first, followed by the fourteen dependencies in the constructor's order. A
  // caller using newInstance directly gets a view model whose feature provider field is unset.
  public static MessageListViewModel newInstance(RoomInfo room,
      MessageRepository messageRepository, CurrentRoomRepository currentRoomRepository,
      WhatsUpPreferences whatsUpPreferences,
      MessageStampHistoryPreferences messageStampHistoryPreferences,
      UserRepository userRepository, AwsS3Repository awsS3Repository,
      RoomMessagesEventRepository roomMessagesEventRepository,
      MessageRoomRepository messageRoomRepository, MessageReactionRepository messageReactionRepository,
      LocationsRepository locationsRepository, BillingRepositoryImpl billingRepository,
      RuntimeDataRepository runtimeRepository, AccountRepository accountRepository,
      SharedPreferencesHelper sharedPreferencesHelper) {
    // Passes all fifteen values straight through in parameter order, with no checks on any of
    // them.
    return new MessageListViewModel(room, messageRepository, currentRoomRepository, whatsUpPreferences, messageStampHistoryPreferences, userRepository, awsS3Repository, roomMessagesEventRepository, messageRoomRepository, messageReactionRepository, locationsRepository, billingRepository, runtimeRepository, accountRepository, sharedPreferencesHelper);
  }
}
