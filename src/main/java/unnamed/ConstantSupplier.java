package unnamed;

public final class ConstantSupplier implements ValueSupplier3 {
    public final int kind;

    public ConstantSupplier() {
        this.kind = 1;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "firebaseinappmessaging.googleapis.com";
            case 1:
                return new ErrorFilter(12);
            case 2:
                TaskScheduler scheduler = SchedulerDefaults.primary;
                CommonUtils.checkNotNull(scheduler);
                return scheduler;
            case 3:
                TaskScheduler secondaryScheduler = SchedulerDefaults.secondary;
                CommonUtils.checkNotNull(secondaryScheduler);
                return secondaryScheduler;
            default:
                SchedulerRef mainScheduler = SchedulerOverrides.mainScheduler;
                if (mainScheduler == null) {
                    BindingErrors.report("scheduler == null");
                    return null;
                }
                return mainScheduler;
        }
    }

    public ConstantSupplier(Object unused, int kind) {
        this.kind = kind;
    }
}
