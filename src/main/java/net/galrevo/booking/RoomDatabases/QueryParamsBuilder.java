/*
 * Turns a filter list, a sort list, optional date ranges and search text into QueryParams objects.
 * buildBooksQuery gathers SharedPartnersFilters and buildBillsQuery gathers SharedChequeFilter.
 * Each builder starts from a default descending sort and collects the chosen filters of its own
 * kind into "$in" arrays inside a JSONObject filter. The first element of the sort list can
 * override sortField and sortOrder, and non-blank search text passes through
 * replacePersianDigitsWithEnglishDigits. The fields are final and only read, so one instance can
 * build both queries repeatedly. Any exception, including a checked JSONException from org.json,
 * leaves unwrapped through rethrow.
 */
package net.galrevo.booking.RoomDatabases;

import java.util.Objects;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import net.galrevo.booking.utilModule.general.StringUtilsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.QueryParams;

public final class QueryParamsBuilder {
    /**
     * First is the list of chosen SealedFilter objects; second is the sort list, of which only
     * element 0 is read. Null leaves every default in place. Both halves are cast to List
     * unchecked, so other contents fail with ClassCastException.
     */
    public final Pair filtersAndSorts;
    /**
     * Read only by buildBillsQuery; null means no issueDate condition.
     */
    public final SealedIssueDateRange issueDateRange;
    /**
     * Read only by buildBillsQuery; null means no dueDate condition.
     */
    public final SealedDueDateRange dueDateRange;
    /**
     * Null or blank text means no searchQuery is set.
     */
    public final String searchText;

    public QueryParamsBuilder(Pair pair, SealedIssueDateRange sealedIssueDateRange, SealedDueDateRange sealedDueDateRange, String str) {
        this.filtersAndSorts = pair;
        this.issueDateRange = sealedIssueDateRange;
        this.dueDateRange = sealedDueDateRange;
        this.searchText = str;
    }

    public final QueryParams buildBooksQuery(boolean z) {
        try {
            QueryParams query = new QueryParams();
            JSONObject filter = new JSONObject();
            // z is always put first, so filter is never empty here and is always attached to the
            // query at the end.
            filter.put("isArchivedByObserver", z);
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            // This default stays when no sort is given, or when the given sort's id matches none
            // of the six below.
            query.sortField = "latestBillCreatedAt";
            query.sortOrder = "desc";
            Pair pair = this.filtersAndSorts;
            if (pair != null) {
                List<SealedFilter> sealedFilterList = (List<SealedFilter>) pair.getFirst();
                Iterator<SealedFilter> iterator = sealedFilterList.iterator();
                while (iterator.hasNext()) {
                    SealedFilter sealedFilter = iterator.next();
                    // Filters of other SealedFilter subtypes are skipped.
                    if (sealedFilter instanceof RoomBooksQueryBuilder.SharedPartnersFilters) {
                        jsonArray.put(sealedFilter.getCorrespondingQueryInDatabase());
                    }
                }
                // balanceSign is added only when at least one partner filter was collected.
                // Example: {"isArchivedByObserver":false,"balanceSign":{"$in":[...]}}.
                if (jsonArray.length() > 0) {
                    obj.put("$in", jsonArray);
                    filter.put("balanceSign", obj);
                }
                List<? extends SealedFilter> itemToDisplayList = (List) pair.getSecond();
                if (!itemToDisplayList.isEmpty()) {
                    // customSort is set as soon as the list is non-empty, even if the id then
                    // matches no branch and the default field and order remain.
                    query.customSort = true;
                    // Element 0 must be a SharedPartnersSorts, or the cast throws. The id picks
                    // the field in pairs: NEWEST/OLDEST use latestBillCreatedAt, ALPHABET_ASC/DESC
                    // use userName, and CREDIT_ASC/DESC use absoluteBalance. In each matching
                    // branch the order string comes from the sort's
                    // getCorrespondingQueryInDatabase.
                    long itemToDisplayId = ((RoomBooksQueryBuilder.SharedPartnersSorts) itemToDisplayList.get(0)).getItemId();
                    if (itemToDisplayId == RoomBooksQueryBuilder.SharedPartnersSorts.NEWEST.INSTANCE.getItemId()) {
                        query.sortField = "latestBillCreatedAt";
                        query.sortOrder = ((SealedFilter) itemToDisplayList.get(0)).getCorrespondingQueryInDatabase();
                    } else {
                        long itemToDisplayId2 = ((RoomBooksQueryBuilder.SharedPartnersSorts) itemToDisplayList.get(0)).getItemId();
                        if (itemToDisplayId2 == RoomBooksQueryBuilder.SharedPartnersSorts.OLDEST.INSTANCE.getItemId()) {
                            query.sortField = "latestBillCreatedAt";
                            query.sortOrder = ((SealedFilter) itemToDisplayList.get(0)).getCorrespondingQueryInDatabase();
                        } else {
                            long itemToDisplayId3 = ((RoomBooksQueryBuilder.SharedPartnersSorts) itemToDisplayList.get(0)).getItemId();
                            if (itemToDisplayId3 == RoomBooksQueryBuilder.SharedPartnersSorts.ALPHABET_ASC.INSTANCE.getItemId()) {
                                query.sortField = "userName";
                                query.sortOrder = ((SealedFilter) itemToDisplayList.get(0)).getCorrespondingQueryInDatabase();
                            } else {
                                long itemToDisplayId4 = ((RoomBooksQueryBuilder.SharedPartnersSorts) itemToDisplayList.get(0)).getItemId();
                                if (itemToDisplayId4 == RoomBooksQueryBuilder.SharedPartnersSorts.ALPHABET_DESC.INSTANCE.getItemId()) {
                                    query.sortField = "userName";
                                    query.sortOrder = ((SealedFilter) itemToDisplayList.get(0)).getCorrespondingQueryInDatabase();
                                } else {
                                    long itemToDisplayId5 = ((RoomBooksQueryBuilder.SharedPartnersSorts) itemToDisplayList.get(0)).getItemId();
                                    if (itemToDisplayId5 == RoomBooksQueryBuilder.SharedPartnersSorts.CREDIT_ASC.INSTANCE.getItemId()) {
                                        query.sortField = "absoluteBalance";
                                        query.sortOrder = ((SealedFilter) itemToDisplayList.get(0)).getCorrespondingQueryInDatabase();
                                    } else {
                                        long itemToDisplayId6 = ((RoomBooksQueryBuilder.SharedPartnersSorts) itemToDisplayList.get(0)).getItemId();
                                        if (itemToDisplayId6 == RoomBooksQueryBuilder.SharedPartnersSorts.CREDIT_DESC.INSTANCE.getItemId()) {
                                            query.sortField = "absoluteBalance";
                                            query.sortOrder = ((SealedFilter) itemToDisplayList.get(0)).getCorrespondingQueryInDatabase();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // isBlank is true for empty and whitespace-only text, so "  " adds no search.
            if (this.searchText != null && !StringsKt.isBlank(this.searchText)) {
                query.searchQuery = StringUtilsKt.replacePersianDigitsWithEnglishDigits(this.searchText);
            }
            if (filter.length() != 0) {
                query.filter = filter;
            }
            return query;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * There is no archive flag here. With no filters and no date ranges the filter stays empty,
     * and query.filter is left as QueryParams set it.
     */
    public final QueryParams buildBillsQuery() {
        try {
            QueryParams query = new QueryParams();
            JSONObject filter = new JSONObject();
            JSONArray subType = new JSONArray();
            JSONArray status = new JSONArray();
            query.sortField = "issueDate";
            query.sortOrder = "desc";
            Pair pair = this.filtersAndSorts;
            if (pair != null) {
                List<SealedFilter> sealedFilterList = (List<SealedFilter>) pair.getFirst();
                Iterator<SealedFilter> iterator = sealedFilterList.iterator();
                while (iterator.hasNext()) {
                    SealedFilter sealedFilter = iterator.next();
                    if (sealedFilter instanceof RoomBillsQueryBuilder.SharedChequeFilter) {
                        // Objects.equals does not throw on a null category. Such a filter simply
                        // matches neither branch and is dropped, as is any category other than
                        // subType or status.
                        if (Objects.equals(((RoomBillsQueryBuilder.SharedChequeFilter) sealedFilter).getFilterCategory(), "subType")) {
                            subType.put(sealedFilter.getCorrespondingQueryInDatabase());
                        } else if (Objects.equals(((RoomBillsQueryBuilder.SharedChequeFilter) sealedFilter).getFilterCategory(), "status")) {
                            status.put(sealedFilter.getCorrespondingQueryInDatabase());
                            // The pending filter also matches spent cheques
                            if (Objects.equals(sealedFilter.getCorrespondingQueryInDatabase(), "PENDING")) {
                                // Choosing PENDING alone gives
                                // {"status":{"$in":["PENDING","SPENT"]}}. If another filter also
                                // yields SPENT, the value appears twice, because JSONArray keeps
                                // duplicates.
                                status.put("SPENT");
                            }
                        }
                    }
                }
                List billDbItems = (List) pair.getSecond();
                // Unlike buildBooksQuery, a first element of another type is ignored rather than
                // cast, and customSort stays unset. The field comes from the sort's own getOrderBy
                // instead of a fixed table.
                if (!billDbItems.isEmpty() && (billDbItems.get(0) instanceof RoomBillsQueryBuilder.SharedChequeSort)) {
                    Object firstBillDbItem = billDbItems.get(0);
                    query.customSort = true;
                    query.sortField = ((RoomBillsQueryBuilder.SharedChequeSort) firstBillDbItem).getOrderBy();
                    query.sortOrder = ((RoomBillsQueryBuilder.SharedChequeSort) billDbItems.get(0)).getCorrespondingQueryInDatabase();
                }
            }
            // Empty arrays are not written, so a category with nothing chosen adds no key at all.
            if (subType.length() > 0) {
                filter.put("subType", new JSONObject().put("$in", subType));
            }
            if (status.length() > 0) {
                filter.put("status", new JSONObject().put("$in", status));
            }
            if (this.searchText != null && !StringsKt.isBlank(this.searchText)) {
                query.searchQuery = StringUtilsKt.replacePersianDigitsWithEnglishDigits(this.searchText);
            }
            if (this.issueDateRange != null) {
                // Only the second half of the range's pair goes into the filter; the first half is
                // not used here.
                filter.put("issueDate", this.issueDateRange.getCorrespondingNetworkQueryAndTitle().getSecond());
            }
            if (this.dueDateRange != null) {
                filter.put("dueDate", this.dueDateRange.getCorrespondingNetworkQueryAndTitle().getSecond());
            }
            if (filter.length() != 0) {
                query.filter = filter;
            }
            return query;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and erased at run time, so the cast
        // never fails. The original throwable, checked or not, propagates unchanged. The method
        // never returns; its return type only lets callers write throw rethrow(...) so the catch
        // block ends in a throw.
        throw (T) thrown;
    }
}
