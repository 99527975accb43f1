package module

/**
 * The dagger module of WelrerioVirtualCardReceivedActivity's injector. It provides nothing of its
 * own: VirtualCardReceivedActivityInjector builds the exchange-status store itself.
 */
class VirtualCardModule
