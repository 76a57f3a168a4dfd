package unnamed;

public final class ValueSwitchFlowable extends SourceWrapper2 {

    public final Mapper handler;

    public final int mode;

    public ValueSwitchFlowable(ObservableSource source,
            Mapper handler, int mode) {
        super(source);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void subscribeActual(ValueObserver s) {
        switch (mode) {
            case 0:
                this.source.subscribe(new SerializedHandlerSubscriber(
                        new SerializedSubscriber2(s), this.handler));
                break;
            case 1:
                if (s instanceof ConditionalSubscriber2) {
                    this.source.subscribe(new MapConditionalSubscriber2((ConditionalSubscriber2) s,
                            this.handler, 2));
                } else {
                    this.source.subscribe(new MapSubscriber2(s,
                            this.handler, 1));
                }
                break;
            case 2:
                this.source.subscribe(new HandlerSubscriber(s,
                            this.handler));
                break;
            case 3:
                SerializedSubscriber2 serializedSubscriber = new SerializedSubscriber2(s);

                FlowableProcessor2 subject = new Identifier(8, null).toSerialized();

                SubscriberSource publisher;

                try {
                    Object result = this.handler.apply(subject);
                    ComposeUtils.requireNonNull(result, "handler returned a null Publisher");
                    publisher = (SubscriberSource) result;
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    EmptyDisposable.error(ex, s);
                    return;
                }

                WhenReceiver2 subscriber = new WhenReceiver2(this.source);
                WhenSubscriber2 manager = new WhenSubscriber2(serializedSubscriber, subject, subscriber, 0);
                s.onSubscribe(subscriber.subscriber = manager);
                publisher.subscribe(subscriber);
                subscriber.onNext(0);
                break;
            default:
                SerializedSubscriber2 serializedSubscriber2 = new SerializedSubscriber2(s);

                FlowableProcessor2 subject2 = new Identifier(8, null).toSerialized();

                SubscriberSource publisher2;

                try {
                    Object result = this.handler.apply(subject2);
                    ComposeUtils.requireNonNull(result, "handler returned a null Publisher");
                    publisher2 = (SubscriberSource) result;
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    EmptyDisposable.error(ex, s);
                    return;
                }

                WhenReceiver2 subscriber2 = new WhenReceiver2(this.source);
                WhenSubscriber2 manager2 = new WhenSubscriber2(serializedSubscriber2, subject2, subscriber2, 1);
                s.onSubscribe(subscriber2.subscriber = manager2);
                publisher2.subscribe(subscriber2);
                subscriber2.onNext(0);
                break;
        }
    }
}
