/*
 * Singleton mutable property reference to the flags of a KmConstructor, which lets generic code
 * read and write them through get and set.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.km.KmConstructor;

public final class KmConstructorFlagsProperty extends MutablePropertyRef
{
	public static final KmConstructorFlagsProperty INSTANCE;

	/**
	 * The value is narrowed to int through Number, so any boxed number is accepted, but fractional
	 * values are truncated.
	 */
	@Override
	public final void set(final Object receiver, final Object value)
	{
		((KmConstructor) receiver).setFlags$kotlin_metadata(((Number) value).intValue());
	}

	@Override
	public final Object get(final Object receiver)
	{
		return ((KmConstructor) receiver).getFlags$kotlin_metadata();
	}

	public KmConstructorFlagsProperty(final Class owner, final String name, final String signature, final int flags)
	{
		super(owner, name, signature, flags);
	}

	/**
	 * The name and JVM signature strings identify the getter, which returns an int, for the
	 * reference metadata.
	 */
	static
	{
		KmConstructorFlagsProperty property = new KmConstructorFlagsProperty(KmConstructor.class, "flags", "getFlags$kotlin_metadata()I", 0);
		INSTANCE = property;
	}
}
