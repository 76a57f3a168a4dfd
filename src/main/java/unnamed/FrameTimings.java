package unnamed;

public final class FrameTimings {
   public long startTime;
   public long endTime;
   public long frameTime;
   public long waitTime;
   public long drawTime;
   public long totalTime;
   public long cpuTime;
}
