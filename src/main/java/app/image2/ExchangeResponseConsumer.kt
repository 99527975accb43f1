/*
 * Applies an exchange response to local storage. When the response says the person was already
 * exchanged, the person's memos, labels and exchange time are written in one SQLite transaction,
 * followed by an ExchangeDate event. Otherwise the person with the returned id is loaded and the
 * outcome is wrapped in a UseCaseResult.
 */
package app.image2

import app.db.PersonEvent
import app.db.PersonRepository
import app.db.SQLitePerson
import usecase.UseCase.UseCaseResult
import app.util4.formatIso8601
import app.util4.getLongOrNull
import json.getBooleanOr
import json.getRequiredLong

import com.fasterxml.jackson.databind.JsonNode

import io.reactivex.rxjava3.functions.Consumer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import net.dorviria.domain.person.PersonId

class ExchangeResponseConsumer(
    private val owner: FriendCardScanService,
    private val commonParams: QuickFenbeRaRegistrationUseCase.CommonParams,
) : Consumer<Any?>
{

    override fun accept(data: Any?)
    {
        val node = data as JsonNode
        // A missing already_exchanged field counts as false and takes the lookup branch.
        val alreadyExchanged = node.getBooleanOr("already_exchanged", false)
        val repository = owner
        if (alreadyExchanged)
        {
            val params = commonParams
            val tagIds = params.labelIds
            val sqlite = repository.personDao
            val exchangeDate = params.exchangeDate
            val personInfo = node.get("person")!!
            val idToLong = personInfo.getLongOrNull("person_id")
            // Without a person_id nothing is written and no event is posted.
            if (idToLong != null)
            {
                val id = idToLong
                val memoDao = sqlite.memoDao
                val sqliteDB = memoDao.dbHelper.openWritable()
                sqliteDB.beginTransaction()

                try
                {
                    val personalMemos = personInfo.get("personal_memos")
                    if (personalMemos != null)
                    {
                        sqlite.imageMemoDao.insertPersonalMemos(sqliteDB, personalMemos)
                        memoDao.replaceMemos(sqliteDB, personalMemos, id)
                    }
                    // The label ids come from the request parameters, not from the response.
                    sqlite.labellingDao.insertPersonLabels(sqliteDB, PersonId(id), tagIds.toMutableList())
                    val dateStr = exchangeDate.formatIso8601()
                    sqliteDB
                        .let { db ->
                            try
                            {
                                // The exchange date is rendered with formatIso8601 and parsed back
                                // with this pattern; the exchange time is only updated when the
                                // string matches it.
                                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                                    .parse(dateStr)!!
                                PersonRepository.PersonMapper.updateExchangeTime(
                                    db,
                                    id,
                                    date,
                                )
                                Unit
                            }
                            catch (e: ParseException)
                            {
                                // NOP
                            }
                        }
                    // Reached only when every write above succeeded; otherwise endTransaction in
                    // the finally block ends an unmarked transaction, so all writes are rolled
                    // back and the exception leaves accept.
                    sqliteDB.setTransactionSuccessful()
                }
                finally
                {
                    sqliteDB.endTransaction()
                }
                // Posted only after the transaction has ended, so listeners see the written data.
                sqlite.personDao.events.accept(PersonEvent.ExchangeDate(PersonId(id)))
            }
        }
        else
        {
            val personInfo = node.get("person")!!
            val idToLong = getRequiredLong("person_id", personInfo)
            val pd = repository.personDaoRef
            val sqliteKind = SQLitePerson.PersonKind.Eight
            val id = idToLong

            try
            {
                // blockingGet waits for the lookup on the calling thread; any throwable is caught,
                // so this branch does not make accept fail.
                UseCaseResult.Success(pd.singleFor(sqliteKind, id).blockingGet())
            }
            catch (ex: Throwable)
            {
                UseCaseResult.Failure(ex)
            }
        }
    }
}
