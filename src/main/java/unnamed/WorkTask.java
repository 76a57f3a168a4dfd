package unnamed;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

public final class WorkTask implements PairListener2 {
	public final Object payload;
	public final int kind;

	public WorkTask(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public void onPair(SessionConfig2 p, SessionError2 k) {
		switch (kind) {
			case 0:
				CaptureUseCase request = (CaptureUseCase) payload;
				if (request.getCamera() == null) {
					return;
				}

				CaptureRequestQueue state = request.requestQueue;
				state.getClass();
				ApiLevelChecker.check();
				state.paused = true;
				CaptureRequestState captureState = state.currentRequest;
				if (captureState != null) {
					ApiLevelChecker.check();
					if (!captureState.captureFuture.delegateFuture.isDone()) {
						ChainedException aborted = new ChainedException(
								"The request is aborted silently and retried.", null);
						ApiLevelChecker.check();
						captureState.aborted = true;
						CaptureRequestFuture task = captureState.captureRequestFuture;
						Objects.requireNonNull(task);
						task.cancel(true);
						captureState.captureCompleter.setException(aborted);
						captureState.processingCompleter.set(null);
						captureState.retryControl.retry(captureState.request);
					}
				}

				request.clearPipeline(true);
				request.sessionConfigBuilder = request.createPipeline(
						request.getCameraId(),
						(CaptureConfig) request.currentConfig,
						Preconditions.checkNotNull(request.attachedStreamSpec));

				Object[] results = {request.sessionConfigBuilder.build()};
				List<Object> input = new ArrayList<>(1);
				Object result = results[0];
				Objects.requireNonNull(result);
				input.add(result);

				List<Object> outputs = Collections.unmodifiableList(input);
				request.updateSessionConfig(outputs);

				request.notifyReset();
				state = request.requestQueue;
				state.getClass();
				ApiLevelChecker.check();
				state.paused = false;
				state.issueNextRequest();
				break;
			case 1:
				CaptureRuntime machine = (CaptureRuntime) payload;
				machine.lock = machine.createPreviewUseCase();

				CameraStateCallback detector = (CameraStateCallback) machine.setProviderDeps;
				if (detector != null) {
					CameraStateMachine cameraStateMachine = detector.stateMachine;
					SerialExecutor2 cameraExecutor = cameraStateMachine.executor;
					try {
						FutureCompleter completer = new FutureCompleter();
						completer.future = ResolvableFuture.create();
						WeakFutureWrapper outer = new WeakFutureWrapper(completer);
						completer.resolver = outer;
						completer.tag = ComposeTraceCheck.class;
						try {
							try {
								cameraExecutor.execute(
										new CameraStateTask(cameraStateMachine, completer, 1));
							} catch (RejectedExecutionException e) {
								completer.setException(
										new RuntimeException(
												"Unable to check if MeteringRepeating is attached. Camera executor shut down."));
							}
							completer.tag = "isMeteringRepeatingAttached";
						} catch (Exception e3) {
							outer.setFailure(e3);
						}
						Boolean attached = (Boolean) outer.delegateFuture.get();
						if (!attached) {
							break;
						}
						CaptureRuntime repeating = cameraStateMachine.meteringRepeating;
						SessionConfig2 repeatingConfig = (SessionConfig2) repeating.lock;
						MeteringUseCaseConfig repeatingUseCase = (MeteringUseCaseConfig) repeating.deferredDeps;
						String id = CameraStateMachine.getUseCaseId(repeating);
						List<SharingMode> sharingModes = Collections.singletonList(SharingMode.METERING_REPEATING);
						cameraExecutor.execute(new UseCaseTask(cameraStateMachine, id, repeatingConfig, repeatingUseCase, null, sharingModes, 2));
					} catch (InterruptedException | ExecutionException e2) {
						ExceptionThrower
								.throwRuntimeWithCause(
										"Unable to check if MeteringRepeating is attached.",
										e2);
					}
				}

				break;
			case 2:
				PreviewUseCase useCase = (PreviewUseCase) payload;
				if (useCase.getCamera() == null) {
					return;
				}

				useCase.setupPipeline((CameraSelectorHolder) useCase.currentConfig, useCase.attachedStreamSpec);
				useCase.notifyReset();
				break;
			default:
				for (PairListener2 listener : (ArrayList<PairListener2>) ((ErrorListenerGroup) payload).listeners) {
					listener.onPair(p, k);
				}
				break;
		}
	}
}
