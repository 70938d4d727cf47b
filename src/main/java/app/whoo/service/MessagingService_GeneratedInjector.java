package app.whoo.service;

/**
 * Hilt component method that fills the injected fields of a MessagingService.
 */
public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}
