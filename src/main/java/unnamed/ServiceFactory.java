/*
 * A provider-style factory whose id chooses what get() builds from the single value its provider
 * returns. The products cover event streams, a scheduler, a gRPC channel and Firebase in-app
 * messaging storage. Each call asks the provider again and builds a new object, except case 0,
 * which returns the flowable already held by the provided EventsManager. Ids outside 0 to 9 fall
 * to the default branch.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelRegistry;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ValueSupplier3 {
  public final int id;
  public final Provider2 provider;

  public ServiceFactory(Object object, Provider2 provider, int id) {
    this.id = id;
    this.provider = provider;
  }

  public ServiceFactory(Provider2 provider, int id) {
    this.id = id;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        EventFlowable eventsFlowable =
            ((EventsManager) provider.get()).flowable;
        CommonUtils.checkComponentNotNull(eventsFlowable);
        return eventsFlowable;
      case 1:
        return new EventsManager((EventSource) provider.get());
      case 2:
        return new ExecutorScheduler((Executor) provider.get());
      case 3:
        Application application = (Application) provider.get();
        ActivityLifecycleNotifier notifier = new ActivityLifecycleNotifier();
        // Lifecycle events become a buffered, published flowable, which is connected before the
        // notifier is registered with the application.
        EventFlowable foregroundFlowable =
            notifier.events
                .toFlowable(BackpressureMode.BUFFER)
                .publish();
        foregroundFlowable.connect(new MultiTypeHandler(22));
        application.registerActivityLifecycleCallbacks(notifier);
        return foregroundFlowable;
      case 4:
        String s = (String) provider.get();
        // A channel is built only when the default gRPC registry has a transport provider;
        // otherwise the thrown HttpException2 names the transport artifacts to add.
        if (ManagedChannelRegistry.getDefaultRegistry().provider() != null) {
          ManagedChannel m = new ChannelBuilder(s).build();
          CommonUtils.checkComponentNotNull(m);
          return m;
        }
        throw new HttpException2("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact", 9);
      case 5:
        ClientSource p1 = (ClientSource) provider.get();
        return new ClientWrapper(p1);
      case 6:
        ProtoStorageClient p2 = (ProtoStorageClient) provider.get();
        return new ProtoCacheRepository(p2);
      case 7:
        Application a1 = (Application) provider.get();
        // Ids 7, 8 and 9 differ only in the storage file name given to ProtoStorageClient.
        return new ProtoStorageClient(a1, "fiam_eligible_campaigns_cache_file");
      case 8:
        Application a2 = (Application) provider.get();
        return new ProtoStorageClient(a2, "fiam_impressions_store_file");
      case 9:
        Application a3 = (Application) provider.get();
        return new ProtoStorageClient(a3, "rate_limit_store_file");
      default:
        return new ApplicationBoundService((Application) provider.get());
    }
  }
}
