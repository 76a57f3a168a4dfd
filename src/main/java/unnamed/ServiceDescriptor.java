/*
 * Immutable description of a gRPC service. The constructor reads a name and a method list from a
 * builder, checks every method, and keeps an unmodifiable copy of the list. toString prints the
 * name and methods through a Guava toString helper.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.MethodDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ServiceDescriptor
{
	public final String name;
	public final List methods;

	public ServiceDescriptor(final LazyValueHolder builder)
	{
		name = (String) builder.serviceName;
		final ArrayList list = (ArrayList) builder.methodList;
		// The set is sized to the list and catches repeated full method names.
		final HashSet hashSet = new HashSet(list.size());
		for (final MethodDescriptor descriptor : (ArrayList<MethodDescriptor>) list)
		{
			Preconditions.checkNotNull(descriptor, "method");
			final String serviceName = descriptor.getServiceName();
			// Each method must be non-null, use this service's name and have a full name not seen
			// before. The first failure throws; for example, two descriptors both named svc/Get
			// give an IllegalArgumentException.
			Preconditions.checkArgument(name.equals(serviceName), "service names %s != %s", serviceName, name);
			Preconditions.checkArgument(hashSet.add(descriptor.getFullMethodName()), "duplicate name %s", descriptor.getFullMethodName());
		}
		// The list is copied before it is wrapped, so later changes to the builder's list do not
		// show up in methods.
		methods = Collections.unmodifiableList(new ArrayList(list));
	}

	@Override
	public final String toString()
	{
		final ObjectDescriptionBuilder builder = MoreObjects.toStringHelper(this);
		builder.addObject(name, "name");
		builder.addObject(null, "schemaDescriptor");
		builder.addObject(methods, "methods");
		// omitNullValues is set before toString runs, so the null schemaDescriptor entry is left
		// out of the text.
		builder.omitNullValues = true;
		return builder.toString();
	}
}
