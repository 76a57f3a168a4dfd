/*
 * Links a set of pending items to a host lifecycle fragment and forwards lifecycle and connection
 * events to a GoogleApiManager. The constructor registers this helper with the fragment under a
 * fixed name, so the fragment's lifecycle callbacks reach it from then on. On start and on resume,
 * the helper hands itself to the manager only when pendingKeys is not empty, whereas stop notifies
 * the manager every time. Connection failure and completion pass straight to the manager.
 */
package unnamed;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class GoogleApiLifecycleHelper extends ApiLifecycleHelperBase {
	
	public final ArraySet pendingKeys = new ArraySet();
	public final GoogleApiManager apiManager;
	
	public GoogleApiLifecycleHelper(LifecycleFragment lifecycleFragment, GoogleApiManager googleApiManager, GoogleApiAvailability googleApiAvailability) {
		super(lifecycleFragment, googleApiAvailability);
		this.apiManager = googleApiManager;
		mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
	}
	
	@Override
	public final void onConnectionFailed(ConnectionResult connectionResult, int i) {
		this.apiManager.zax(connectionResult, i);
	}
	
	@Override
	public final void onConnectionComplete() {
		this.apiManager.zay();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		if (!this.pendingKeys.isEmpty()) {
			this.apiManager.zaA(this);
		}
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		if (!this.pendingKeys.isEmpty()) {
			this.apiManager.zaA(this);
		}
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		this.apiManager.zaB(this);
	}
}
