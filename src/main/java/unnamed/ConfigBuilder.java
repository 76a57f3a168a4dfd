/*
 * Fluent builder contract: each setter and toggle returns a ConfigBuilder so calls can be chained,
 * and build turns the collected settings into a NullableTarget. Which settings clearAll,
 * clearFilters and reset drop is up to each implementation.
 */
package unnamed;

import java.util.List;

public interface ConfigBuilder {
   ConfigBuilder enable();

   ConfigBuilder disable();

   ConfigBuilder unlock();

   ConfigBuilder clearAll();

   ConfigBuilder clearFilters();

   ConfigBuilder reset();

   ConfigBuilder setAnimator(AnimatorSpec animator);

   ConfigBuilder setBackground(AnnotationsSource background);

   NullableTarget build();

   ConfigBuilder setColor(JavaMemberContext color);

   ConfigBuilder setDecoration(CallableKind decoration);

   ConfigBuilder setExtras(List extras);

   ConfigBuilder setFormat(FormatSpec format);

   ConfigBuilder setItems(List items);

   ConfigBuilder setListener(ConstructorInfo listener);

   ConfigBuilder setLocation(ConditionalFilter location);

   ConfigBuilder setPadding(PaddingSpec padding);

   ConfigBuilder setRenderer(RendererSpec renderer);

   ConfigBuilder setTransition(ItemType transition);

   ConfigBuilder setSorter(SortSpec sorter);

   ConfigBuilder setVisible(boolean visible);
}
