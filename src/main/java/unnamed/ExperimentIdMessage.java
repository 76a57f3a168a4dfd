package unnamed;

public final class ExperimentIdMessage extends GeneratedMessageLite {
   public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
   private static final ExperimentIdMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private String experimentId_;

   static {
      ExperimentIdMessage defaultInstance = new ExperimentIdMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ExperimentIdMessage.class, defaultInstance);
   }

   public ExperimentIdMessage() {
      this.experimentId_ = "";
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ExperimentIdMessage();
         case NEW_BUILDER:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case BUILD_MESSAGE_INFO:
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"experimentId_"});
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (ExperimentIdMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            CompatHelpers.unsupported();
            return null;
      }
   }
}
