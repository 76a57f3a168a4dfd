package net.galrevo.booking.jobs

import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import org.bson.types.ObjectId
import unnamed.BillDto
import unnamed.BillModel
import unnamed.SuccessResult
import unnamed.toBillModel

/** J12: notes on a partner. */
@RunWith(RobolectricTestRunner::class)
class NotesJobTest {
    @Test
    fun aNoteIsWrittenThenEditedOnTheServerAndInRoom() {
        JobHarness.signIn()
        val ali = newPartner(newBook("shop"), "Ali")
        val create = JobHarness.viewModel(NoteCreationViewModel::class.java)
        create.savePartnerIdInOrderToCreateNewNote(ali.partnerId.toHexString())
        create.setNoteDescription("call back on monday")
        create.createNote()
        val noteId = (succeeded(create.createNoteResponse) as SuccessResult<*>).data.let { (it as BillDto).billId.toHexString() }

        val edit = JobHarness.viewModel(NoteCreationViewModel::class.java)
        edit.setOriginalNote(runBlocking { JobHarness.db.billDao().getBillWithBankName(noteId) }!!.bill.toBillModel())
        assertTrue(edit.isEditMode())
        edit.setNoteDescription("call back on tuesday")
        edit.editNote()
        succeeded(edit.updateNoteResponse)

        assertEquals("call back on tuesday", runBlocking { JobHarness.db.billDao().getBillWithBankName(noteId) }!!.bill.description)
        val onServer = JobHarness.srv.store.c("bills")[noteId]!!
        assertEquals(listOf("note", ali.partnerId.toHexString(), "call back on tuesday"), listOf(onServer.s("type"), onServer.s("partnerID"), onServer.s("describe")))
    }

    @Test
    fun aNoteNeedsTextAndAnEditNeedsAChange() {
        val vm = JobHarness.viewModel(NoteCreationViewModel::class.java)
        vm.setOriginalNote(BillModel(ObjectId(), ObjectId(), 0, 0, null, "old", "2026-01-01T10:00:00.000Z", emptyList()))
        val save = vm.saveBtnActive().also { it.observeForever {} }
        assertEquals(false, JobHarness.await(save))
        vm.setNoteDescription("new")
        assertEquals(true, JobHarness.await(save) { it })
        assertTrue(vm.isNoteValid())
        vm.setNoteDescription("  ")
        assertFalse(vm.isNoteValid())
    }

    @Test
    fun aDeletedNoteLeavesTheLedger() {
        JobHarness.signIn()
        val ali = newPartner(newBook("shop"), "Ali")
        val vm = JobHarness.viewModel(NoteCreationViewModel::class.java)
        vm.savePartnerIdInOrderToCreateNewNote(ali.partnerId.toHexString())
        vm.setNoteDescription("to go")
        vm.createNote()
        val note = ((succeeded(vm.createNoteResponse) as SuccessResult<*>).data as BillDto)
        vm.setOriginalNote(runBlocking { JobHarness.db.billDao().getBillWithBankName(note.billId.toHexString()) }!!.bill.toBillModel())
        vm.deleteNote()
        succeeded(vm.deleteNoteResponse)
        assertNull(runBlocking { JobHarness.db.billDao().getBillWithBankName(note.billId.toHexString()) })
        assertEquals("true", JobHarness.srv.store.c("bills")[note.billId.toHexString()]?.s("deleted"))
    }
}
