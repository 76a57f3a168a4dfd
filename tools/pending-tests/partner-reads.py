import os
os.chdir('/work/wt-db/src/main/java/unnamed')
def edit(path, old, new):
    s = open(path).read()
    assert old in s, (path, old[:50])
    s = s.replace(old, new, 1)
    open(path, 'w').write(s)
Q25 = "select book.name as bookName, partner.partnerId, partner.v, partner.deleted, partner.partnerBookDeleted, partner.name, partner.bookId,partner.phone, partner.isRegistered,case when bill.balance is null then 0 else bill.balance end as balance, case when bill.negativeBalance is null then 0 else bill.negativeBalance end as negativeBalance, case when bill.positiveBalance is null then 0 else bill.positiveBalance end as positiveBalance, bill.updatedAt\\n              from partner\\n              left join (\\n                  select partnerId, sum(bill.credit) as balance, total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance,  total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance, max(bill.billId) as updatedAt\\n                  from bill where deleted = 0 group by bill.partnerId ) bill\\n                on bill.partnerId = partner.partnerId\\n              inner join book on book.bookId = partner.bookId\\n              where partner.deleted = 0 and partner.partnerId = ?"
Q28 = Q25.replace("where partner.deleted = 0 and partner.partnerId = ?", "where partner.partnerId = ?")
Q27 = "select partner.partnerId, partner.v, partner.deleted, partner.partnerBookDeleted, sum(bill.credit) as balance, total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance, total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance ,partner.name, partner.bookId,partner.phone,partner.isRegistered, max(bill.billId) as updatedAt from partner left outer join bill on bill.partnerId = partner.partnerId and bill.deleted = 0 where partner.deleted = 0 and partner.phone = ? group by partner.partnerId"
edit('PartnerDao.kt', '''    fun isRegisteredPartner(partnerId: ObjectId): Flow<Boolean>
}''', '''    fun isRegisteredPartner(partnerId: ObjectId): Flow<Boolean>

    /**
     * A live partner with its book's name and its balance over its live bills (0 without bills);
     * updatedAt is its newest bill id.
     */
    @Query("%s")
    suspend fun getPartner(partnerId: String): SortablePartner?

    /** As getPartner, but a deleted partner is returned too. */
    @Query("%s")
    suspend fun getPartnerArchived(partnerId: String): SortablePartner?

    /** The live partners with this phone, in every book, each with its balance. */
    @Query("%s")
    suspend fun getPartnersWithCorrespondingPhone(phone: String): List<SortablePartner>
}''' % (Q25, Q28, Q27))
edit('PartnerDao_Impl.kt', '''    private fun SQLiteStatement.getTextOrNull''', '''    public override suspend fun getPartner(partnerId: String): SortablePartner? =
        __partnerWithBook("%s", partnerId)

    public override suspend fun getPartnerArchived(partnerId: String): SortablePartner? =
        __partnerWithBook("%s", partnerId)

    private suspend fun __partnerWithBook(_sql: String, partnerId: String): SortablePartner? = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, partnerId)
            if (_stmt.step()) {
                // Columns v, negativeBalance and positiveBalance (2, 10, 11) are not read.
                SortablePartner(
                    __objectId(_stmt, 1),
                    null,
                    _stmt.getLong(3).toInt() != 0,
                    _stmt.getLong(4).toInt() != 0,
                    _stmt.getLong(9),
                    _stmt.getTextOrNull(5),
                    __objectId(_stmt, 6),
                    _stmt.getTextOrNull(7),
                    _stmt.getLong(8).toInt() != 0,
                    _stmt.getTextOrNull(12),
                    _stmt.getTextOrNull(0),
                    null,
                    null,
                    null,
                )
            } else {
                null
            }
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun getPartnersWithCorrespondingPhone(phone: String): List<SortablePartner> {
        val _sql: String = "%s"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, phone)
                val _result: MutableList<SortablePartner> = mutableListOf()
                while (_stmt.step()) {
                    // A partner without live bills has a NULL sum, read as 0.
                    _result.add(SortablePartner(
                        __objectId(_stmt, 0),
                        null,
                        _stmt.getLong(2).toInt() != 0,
                        _stmt.getLong(3).toInt() != 0,
                        _stmt.getLong(4),
                        _stmt.getTextOrNull(7),
                        __objectId(_stmt, 8),
                        _stmt.getTextOrNull(9),
                        _stmt.getLong(10).toInt() != 0,
                        _stmt.getTextOrNull(11),
                        null,
                        null,
                        null,
                        null,
                    ))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    private fun __objectId(statement: SQLiteStatement, index: Int): ObjectId =
        ObjectIdConverter.toObjectId(statement.getTextOrNull(index))
            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")

    private fun SQLiteStatement.getTextOrNull''' % (Q25, Q28, Q27))
