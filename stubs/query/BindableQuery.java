// Stand-in for the database library's query with arguments: only the members this app calls.
package query;

import binding.ArgumentSink;

/** A query that binds its arguments into a sink and names itself by a tag. */
public interface BindableQuery {

    void bindArguments(ArgumentSink sink);

    String getTag();
}
