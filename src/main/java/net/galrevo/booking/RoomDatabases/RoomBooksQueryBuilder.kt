/*
 * Builds raw SQLite SELECT statements for partner lists, wrapped as SimpleSQLiteQuery, and
 * declares the filter and sort options whose SQL fragments those statements take in. Each builder
 * follows the same order: a base SELECT with the partner, bill and book joins and the deletion
 * rules, then an optional AND group of LIKE search terms, then GROUP BY partner.partnerId, then
 * HAVING built from the filters, then ORDER BY, and in some builders LIMIT/OFFSET. Every value is
 * written straight into the SQL text, with single quotes doubled, so each query is returned with
 * null bind arguments. The fragments in SealedBooksFilters and SealedBooksSorts use aggregates, so
 * they must come after GROUP BY, which is where the builders append them.
 */
package net.galrevo.booking.RoomDatabases

import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.utilModule.general.replaceEnglishDigitsWithPersianDigits
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import net.galrevo.booking.utilModule.general.searchVariants
import unnamed.PartnersPageState
import unnamed.isNotZWSBlank
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

/**
 * Holds no state between calls, so one instance can build any number of queries, and the nested
 * option classes can be used without an instance.
 */
class RoomBooksQueryBuilder{

    private val TAG = "RoomBooksQueryBuilder"

    /**
     * The result has one row per partner: balance is the sum of the partner's non-deleted bill
     * credits, and updatedAt is the largest billId, which the default ordering uses as recency.
     */
    fun buildQuery(bookId: String? = null, isSearchAllBooks : Boolean = false, filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?, searchText: String? = null, limit: String = "", offset: String = "", from: String = ""): ProductQuery {
        val args = arrayListOf<Any>()
        // The bill join puts bill.deleted = 0 in the ON clause rather than WHERE, so partners with
        // no live bills still appear with a null balance. When isSearchAllBooks is false, the book
        // id is quoted into the text; a null bookId becomes the text null through toString. The
        // trailing space lets the search clause follow directly.
        var sql = "select 1+1, partner.partnerId, partner.observerId, partner.deleted, partner.partnerBookDeleted, sum(bill.credit) as balance, partner.name, partner.bookId,partner.phone, partner.isRegistered, max(bill.billId) as updatedAt, book.name as bookName from partner left outer join bill on bill.partnerId = partner.partnerId and bill.deleted = 0 left outer join book on book.bookId = partner.bookId where partner.deleted = 0 and partner.partnerBookDeleted = 0 ${if (isSearchAllBooks) "" else "and partner.bookId = '${bookId.toString().replace("'", "''")}' "} "

        val sb = StringBuilder(sql)

        // The search is skipped when the text is null or blank in the isNotZWSBlank sense, so no
        // empty AND () is ever written.
        if (searchText != null && searchText.isNotZWSBlank()){

            sb.append("AND (")

            // Each variant is tested against both name and phone, and all the tests are ORed, so a
            // partner matches if any variant appears anywhere in either field. For two variants a
            // and b this gives AND (name like '%a%' or phone like '%a%' or name like '%b%' or
            // phone like '%b%').
            val searchVariant = searchText.searchVariants()
            for (index in searchVariant.indices){
                // Quotes are doubled so the text stays inside the SQL string literal
                val searchName = searchVariant[index].replace("'", "''")

                sb.append("partner.name like '%${searchName}%' ")
                sb.append("or partner.phone like '%${searchName}%' ")
                // The separator is left out after the last variant, so the group closes cleanly
                // with the closing parenthesis.
                if (index != searchText.searchVariants().size - 1){
                    sb.append(" or ")
                }
            }

            sb.append(") ")
        }


        sb.append("group by partner.partnerId ")



        val filters = filterAndSortState?.first
        // The filters go in HAVING because their fragments test sum(bill.credit), which exists
        // only after grouping. They are ORed, so GOT plus SETTLED gives HAVING (sum(bill.credit) <
        // 0 or sum(bill.credit) = 0 or sum(bill.credit) is null). This keeps debtors and settled
        // partners together.
        if (filters?.isNotEmpty() == true){

            sb.append("HAVING (")

            filters.forEachIndexed{ index, filter ->
                sb.append(filter.correspondingQueryInDatabase)
                if (index != filters.size - 1){
                    sb.append(" or ")
                }
            }

            sb.append(") ")

        }

        val orders = filterAndSortState?.second
        // The sort fragments are joined by commas in list order, so the first one decides the main
        // order and later ones break ties.
        if (orders?.isNotEmpty() == true){

            sb.append("order by ")
            orders.forEachIndexed{ index, order ->
                sb.append(order.correspondingQueryInDatabase)
                if (index != orders.size - 1){
                    sb.append(" , ")
                }
            }

        } else {
            // With no sort chosen, partners whose latest bill has the highest billId come first.
            sb.append(" ORDER BY updatedAt DESC ")
        }



        // Paging is added only when both strings parse as Long, so only digits reach the SQL. For
        // example, limit "20" and offset "40" gives LIMIT 20 OFFSET 40, while the default empty
        // strings return every row.
        val limitValue = limit.toLongOrNull()
        val offsetValue = offset.toLongOrNull()
        if (limitValue != null && offsetValue != null){
            sb.append(" LIMIT $limitValue OFFSET $offsetValue ")
        }

        sql = sb.toString()

        return ProductQuery(sql, null)
    }

    /**
     * Lists archived partners. Unlike buildQuery it reads the book, search text and filters from a
     * PartnersPageState, takes a single sort, and has no paging.
     */
    fun buildQueryArchivedBookPartners(partnersPageState: PartnersPageState, from: String = ""): ProductQuery {

        val filterState = partnersPageState.filterState
        val bookId = partnersPageState.bookId
        val searchText = partnersPageState.searchText

        val isSearchAllBooks = partnersPageState.isSearchAllBooks


        // The WHERE clause keeps a row only when exactly one of the two deletion flags is set. A
        // partner deleted on its own while its book link is intact is kept, as is a partner whose
        // book link was deleted while the partner itself was not. Rows with both flags or neither
        // are excluded.
        var sql = "select partner.partnerId, partner.observerId, partner.deleted, partner.partnerBookDeleted, sum(bill.credit) as balance, partner.name, partner.bookId,partner.phone, partner.isRegistered, max(bill.billId) as updatedAt, book.name as bookName from partner left outer join bill on bill.partnerId = partner.partnerId and bill.deleted = 0 left outer join book on book.bookId = partner.bookId where ( ( partnerBookDeleted = 0 and partner.deleted = 1 ) OR ( partnerBookDeleted = 1 and partner.deleted = 0 ) ) ${if (isSearchAllBooks) "" else "and partner.bookId = '${bookId.toString().replace("'", "''")}' "} "

        val sb = StringBuilder(sql)

        if (searchText.isNotZWSBlank()){

            sb.append("AND (")

            val searchVariant = searchText.searchVariants()
            for (index in searchVariant.indices){
                // Quotes are doubled so the text stays inside the SQL string literal
                val searchName = searchVariant[index].replace("'", "''")

                sb.append("partner.name like '%${searchName}%' ")
                sb.append("or partner.phone like '%${searchName}%' ")
                if (index != searchText.searchVariants().size - 1){
                    sb.append(" or ")
                }
            }

            sb.append(") ")
        }


        sb.append("group by partner.partnerId ")


        // The HAVING fragments here come from each filter's queryLocal rather than
        // correspondingQueryInDatabase, and they are ORed the same way as in buildQuery.
        val filters = filterState.filter
        if (filters?.isNotEmpty() == true){

            sb.append("HAVING (")

            filters.forEachIndexed{ index, filter ->
                sb.append(filter.queryLocal)
                if (index != filters.size - 1){
                    sb.append(" or ")
                }
            }

            sb.append(") ")

        }

        // Only one sort applies, so no comma joining is needed.
        val sort = filterState.sort
        if (sort != null){
            sb.append(" ORDER BY ${sort.queryLocal}")
        } else {
            sb.append(" ORDER BY updatedAt DESC ")
        }


        sql = sb.toString()

        return ProductQuery(sql, null)
    }



    /**
     * Lists partners across every non-deleted book. Bills are summed per partner in a subquery
     * before the join, so each partner meets at most one bill row.
     */
    fun buildQueryWithBook(filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?, searchText: String? = null, limit: String = "", offset: String = "", from: String = ""): ProductQuery {
        val args = arrayListOf<Any>()

        // Partners without bills get a null bill row from the left join, and the CASE expressions
        // turn that into 0 for the three balances. total() is used for the split sums because it
        // yields 0 rather than null over no matching values. The inner join on book drops partners
        // whose book row is missing.
        var sql = """
            select
                      book.name as bookName,
                      partner.partnerId,
                      partner.v,
                      partner.deleted,
                      partner.partnerBookDeleted,
                      partner.name, partner.bookId,partner.phone,partner.isRegistered,
                      case when bill.balance is null then 0 else bill.balance end as balance,
                      case when bill.negativeBalance is null then 0 else bill.negativeBalance end as negativeBalance,
                      case when bill.positiveBalance is null then 0 else bill.positiveBalance end as positiveBalance,
                      bill.updatedAt
             from partner
             left join (
                 select
                     partnerId,
                      sum(bill.credit) as balance,
                      total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance,
                      total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance,
                      sum(bill.credit) as credit,
                      max(bill.billId) as updatedAt
                 from bill
                 where deleted = 0
                 group by bill.partnerId

             ) bill on bill.partnerId = partner.partnerId
             inner join book on book.bookId = partner.bookId
             where partner.deleted = 0  and book.deleted = 0 
        """.trimIndent()

        val sb = StringBuilder(sql)

        // Unlike buildQuery, this search uses the raw text plus two digit-converted copies. That
        // way "0912" also finds names or phones stored as "۰۹۱۲", and the reverse, and each copy
        // has its quotes doubled after conversion.
        if (searchText != null && searchText.isNotEmpty()){

            // Quotes are doubled so the text stays inside the SQL string literal
            val escapedSearchText = searchText.replace("'", "''")

            val englishQuery = searchText.replacePersianDigitsWithEnglishDigits().replace("'", "''")

            val persianQuery = searchText.replaceEnglishDigitsWithPersianDigits().replace("'", "''")

            sb.append("AND (")

            sb.append("partner.name like '%${escapedSearchText}%' ")
            sb.append("OR partner.name LIKE '%$englishQuery%' ")
            sb.append("OR partner.name LIKE '%$persianQuery%' ")

            sb.append("or partner.phone like '%${escapedSearchText}%' ")
            sb.append("OR partner.phone LIKE '%$englishQuery%'")
            sb.append("OR partner.phone LIKE '%$persianQuery%'")


            sb.append(") ")
        }

        // The subquery yields one row per partner, so in the grouped result sum(bill.credit)
        // equals that partner's summed credit. The SealedBooksFilters and SealedBooksSorts
        // fragments therefore work here just as they do in buildQuery, and sum(bill.credit) is
        // null for partners with no bills.
        sb.append("group by partner.partnerId ")

        val filters = filterAndSortState?.first
        if (filters?.isNotEmpty() == true){

            sb.append("HAVING (")

            filters.forEachIndexed{ index, filter ->
                sb.append(filter.correspondingQueryInDatabase)
                if (index != filters.size - 1){
                    sb.append(" or ")
                }
            }

            sb.append(") ")

        }

        val orders = filterAndSortState?.second
        if (orders?.isNotEmpty() == true){

            sb.append("order by ")
            orders.forEachIndexed{ index, order ->
                sb.append(order.correspondingQueryInDatabase)
                if (index != orders.size - 1){
                    sb.append(" , ")
                }
            }

        } else {
            sb.append(" ORDER BY updatedAt DESC ")
        }


        // The same paging rule as buildQuery applies: nothing is appended unless both limit and
        // offset parse as numbers.
        val limitValue = limit.toLongOrNull()
        val offsetValue = offset.toLongOrNull()
        if (limitValue != null && offsetValue != null){
            sb.append(" LIMIT $limitValue OFFSET $offsetValue ")
        }

        sql = sb.toString()

        return ProductQuery(sql, null)
    }

    /**
     * Builds the same query as buildQueryWithBook, including search, HAVING, ordering and paging,
     * except that partnerBookDeleted is not selected.
     */
    fun buildQueryWithBookForPartnerComponent(filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?, searchText: String? = null, limit: String = "", offset: String = "", from: String = ""): ProductQuery {
        val args = arrayListOf<Any>()


        var sql = """
            select
                      book.name as bookName,
                      partner.partnerId,
                      partner.v,
                      partner.deleted,
                      partner.name, partner.bookId,partner.phone,partner.isRegistered,
                      case when bill.balance is null then 0 else bill.balance end as balance,
                      case when bill.negativeBalance is null then 0 else bill.negativeBalance end as negativeBalance,
                      case when bill.positiveBalance is null then 0 else bill.positiveBalance end as positiveBalance,
                      bill.updatedAt
             from partner
             left join (
                 select
                     partnerId,
                      sum(bill.credit) as balance,
                      total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance,
                      total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance,
                      sum(bill.credit) as credit,
                      max(bill.billId) as updatedAt
                 from bill
                 where deleted = 0
                 group by bill.partnerId

             ) bill on bill.partnerId = partner.partnerId
             inner join book on book.bookId = partner.bookId
             where partner.deleted = 0 and book.deleted = 0 
        """.trimIndent()

        val sb = StringBuilder(sql)

        if (searchText != null && searchText.isNotEmpty()){

            // Quotes are doubled so the text stays inside the SQL string literal
            val escapedSearchText = searchText.replace("'", "''")

            val englishQuery = searchText.replacePersianDigitsWithEnglishDigits().replace("'", "''")

            val persianQuery = searchText.replaceEnglishDigitsWithPersianDigits().replace("'", "''")

            sb.append("AND (")

            sb.append("partner.name like '%${escapedSearchText}%' ")
            sb.append("OR partner.name LIKE '%$englishQuery%' ")
            sb.append("OR partner.name LIKE '%$persianQuery%' ")

            sb.append("or partner.phone like '%${escapedSearchText}%' ")
            sb.append("OR partner.phone LIKE '%$englishQuery%'")
            sb.append("OR partner.phone LIKE '%$persianQuery%'")


            sb.append(") ")
        }

        sb.append("group by partner.partnerId ")
        val filters = filterAndSortState?.first
        if (filters?.isNotEmpty() == true){

            sb.append("HAVING (")

            filters.forEachIndexed{ index, filter ->
                sb.append(filter.correspondingQueryInDatabase)
                if (index != filters.size - 1){
                    sb.append(" or ")
                }
            }

            sb.append(") ")

        }

        val orders = filterAndSortState?.second
        if (orders?.isNotEmpty() == true){

            sb.append("order by ")
            orders.forEachIndexed{ index, order ->
                sb.append(order.correspondingQueryInDatabase)
                if (index != orders.size - 1){
                    sb.append(" , ")
                }
            }

        } else {
            sb.append(" ORDER BY updatedAt DESC ")
        }


        val limitValue = limit.toLongOrNull()
        val offsetValue = offset.toLongOrNull()
        if (limitValue != null && offsetValue != null){
            sb.append(" LIMIT $limitValue OFFSET $offsetValue ")
        }


        sql = sb.toString()


        return ProductQuery(sql, null)
    }

    /**
     * Each option pairs a HAVING fragment over sum(bill.credit) or isRegistered with a
     * reportFilter word. GOT keeps negative balances, GAVE keeps positive ones, and SETTLED keeps
     * zero or no bills. SETTLED's fragment has its own "or", which stays correct because the
     * builders join filters with "or" inside one parenthesised group.
     */
    sealed class SealedBooksFilters(val itemId: Int, title: String , correspondingQueryInDatabase: String, val reportFilter: String):
        SealedFilter(title, correspondingQueryInDatabase){
            object GOT: SealedBooksFilters(100, "طلبکار هستم", "sum(bill.credit) < 0", "negative")
            object GAVE: SealedBooksFilters(101, "بدهکار هستم", "sum(bill.credit) > 0", "positive")
            object SETTLED: SealedBooksFilters(102, "تسویه", "sum(bill.credit) = 0 or sum(bill.credit) is null", "zero")
            object REGISTERED: SealedBooksFilters(103, "عضو نمونه", "partner.isRegistered = 1", "galrevo")
    }


    /**
     * These carry the plain words seller and buyer instead of SQL conditions.
     */
    sealed class OrderVisitorFilters(val itemId: Int, title: String, correspondingQueryInDatabase: String):
        SealedFilter(title, correspondingQueryInDatabase){
        object SELLER: OrderVisitorFilters(405, "فروشنده هستم", "seller")
        object BUYER: OrderVisitorFilters(406, "خریدار هستم", "buyer")
    }

    /** The orders list's state filters: an order's state (OrderStatus) with its title. */
    sealed class OrderStateFilters(val itemId: Int, title: String, correspondingQueryInDatabase: String):
        SealedFilter(title, correspondingQueryInDatabase){
        object PENDING: OrderStateFilters(407, unnamed.OrderStatus.PENDING.title, "PENDING")
        object ACCEPTED: OrderStateFilters(408, unnamed.OrderStatus.ACCEPTED.title, "ACCEPTED")
        object SHIPPED: OrderStateFilters(409, unnamed.OrderStatus.SHIPPED.title, "SHIPPED")
        object CANCELLED: OrderStateFilters(410, unnamed.OrderStatus.CANCELLED.title, "CANCELLED")
        object REJECTED: OrderStateFilters(411, unnamed.OrderStatus.REJECTED.title, "REJECTED")
    }

    /**
     * The second argument is a plain word, negative, positive or zero, the same words used as
     * reportFilter in SealedBooksFilters, not an SQL condition. The itemIds 100 to 102 repeat
     * those of SealedBooksFilters.
     */
    sealed class SharedPartnersFilters(val itemId: Int, title: String, correspondingQueryInDatabase: String):
        SealedFilter(title, correspondingQueryInDatabase){
        object GOT: SharedPartnersFilters(100, "طلبکار هستم", "negative")
        object GAVE: SharedPartnersFilters(101, "بدهکار هستم", "positive")
        object SETTLED: SharedPartnersFilters(102, "تسویه", "zero")
    }

    /**
     * Each option carries only a direction word, asc or desc, as its second argument. Which field
     * it sorts by is known only from the object itself.
     */
    sealed class SharedPartnersSorts(val itemId: Int, title: String, correspondingQueryInDatabase: String):
        SealedFilter(title, correspondingQueryInDatabase){
        object NEWEST: SharedPartnersSorts(200, "جدیدترین", "desc")
        object OLDEST: SharedPartnersSorts(201, "قدیمی\u200cترین", "asc")
        object ALPHABET_ASC: SharedPartnersSorts(202, "الفبا (آ - ی)", "asc")
        object ALPHABET_DESC: SharedPartnersSorts(203, "الفبا (ی - آ)", "desc")
        object CREDIT_ASC: SharedPartnersSorts(204, "کمترین مبلغ", "asc")
        object CREDIT_DESC: SharedPartnersSorts(205, "بیشترین مبلغ", "desc")
    }

    /**
     * This has the same shape as SharedPartnersSorts, keeping the newest, oldest and amount
     * options with the same itemIds.
     */
    sealed class OrderSorts(val itemId: Int, title: String, correspondingQueryInDatabase: String):
        SealedFilter(title, correspondingQueryInDatabase){
        object NEWEST: OrderSorts(200, "جدیدترین", "desc")
        object OLDEST: OrderSorts(201, "قدیمی\u200cترین", "asc")
        object CREDIT_ASC: OrderSorts(204, "کمترین مبلغ", "asc")
        object CREDIT_DESC: OrderSorts(205, "بیشترین مبلغ", "desc")
    }

    /**
     * correspondingQueryInDatabase is the ORDER BY fragment the builders append, and orderBy with
     * order give the same choice as a separate field name and direction. The credit sorts rank by
     * ABS of the summed credit, so a balance of -500 comes after 300 in CREDIT_ASC. NEWEST and
     * OLDEST rely on the updatedAt alias selected by the builders.
     */
    sealed class SealedBooksSorts(val itemId: Int, title: String, correspondingQueryInDatabase: String, val orderBy: String, val order: String): SealedFilter(title, correspondingQueryInDatabase){
        object NEWEST: SealedBooksSorts(200, "جدیدترین", "updatedAt DESC", "latestBillCreatedAt", "desc")
        object OLDEST: SealedBooksSorts(201, "قدیمی\u200cترین", "updatedAt ASC", "latestBillCreatedAt", "asc")
        object ALPHABET_ASC: SealedBooksSorts(202, "الفبا (آ - ی)", "partner.name ASC", "name", "asc")
        object CREDIT_ASC: SealedBooksSorts(203, "کمترین مبلغ", "ABS(sum(bill.credit)) ASC", "absoluteBalance", "asc")
        object CREDIT_DESC: SealedBooksSorts(204, "بیشترین مبلغ", "ABS(sum(bill.credit)) DESC", "absoluteBalance", "desc")
    }

}
