/*
 * Runs the stored search string against the chat member search repository of the given action on
 * each call, drops any result and returns Unit.
 */
package app.chat3;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class QueryTask implements Callable {
    public final SearchChatMembersAction store;
    public final String query;

    public QueryTask(SearchChatMembersAction searchChatMembersAction, String searchQuery) {
        store = searchChatMembersAction;
        query = searchQuery;
    }

    @Override
    public final Object call() {
        store.chatMemberSearchRepository.query(query);
        return Unit.INSTANCE;
    }
}
