/*
 * Copies one job record from a Jackson JSON node onto a Realm JobEntity, reusing the stored entity
 * whose id matches or creating one keyed by that id. Each value is read by its JSON key and set on
 * the entity in place, so the returned object is the updated row. Requirement image URLs are
 * quoted and joined by List.toString into note, so two URLs a and b give ["a", "b"], which
 * parseRequirementImages reads back as a string array; if the key is absent, note keeps its old
 * value.
 */
package app.person.util

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.getBooleanOr
import json.getIntOrNull
import json.getRequiredDate
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import net.dorviria.datasource.realm.entity.JobEntity
import app.query.findFirstByLong as queryByLongField

fun mapJob(json: JsonNode, realm: Realm): JobEntity {
    val jobId = getRequiredLong("id", json)
    // createObject with a primary key only works inside an open Realm write transaction, so
    // callers must have begun one; mapping the same id twice updates one row rather than adding a
    // second.
    val job =
        queryByLongField(jobId, realm.where(JobEntity::class.java), "id")
            ?: realm.createObject(JobEntity::class.java, jobId)
    job.startDate = getRequiredDate("created_at", json)
    job.endDate = getRequiredDate("updated_at", json)
    job.title = getRequiredString("company_id", json)
    job.category = json.getStringOr("title", "")
    job.location = json.getStringOr("occupation", "")
    job.status = getRequiredInt("status", json)
    job.department = getRequiredString("annual_income", json)
    job.department2 = getRequiredString("job_description", json)
    job.description = json.getStringOr("experience", "")
    job.summary = json.getStringOr("personality", "")
    job.minSalary = getRequiredInt("max_age", json)
    job.maxSalary = getRequiredInt("min_age", json)
    job.requirements = json.getStringOr("location", "")
    job.deadline = getRequiredDate("start_date", json)
    job.expiresAt = getRequiredDate("end_date", json)
    job.applyUrl = json.getStringOr("labor_conditions", "")
    job.logo = json.getStringOr("work_hours", "")
    job.contactPhone = json.getStringOr("vacation", "")
    job.contactEmail = json.getStringOr("employment_type", "")
    job.benefits = json.getStringOr("process_of_selection", "")
    job.perks = json.getStringOr("published_url", "")
    job.remarks = json.getStringOr("logo_image_url", "")
    job.featured = json.getBooleanOr("is_entry_finished", false)
    job.urgent = json.getBooleanOr("is_owned_by_joined_company", false)
    // These two stay null when the integer is absent.
    job.minAge = getIntOrNull("min_annual_income", json)
    job.maxAge = getIntOrNull("max_annual_income", json)
    job.postedAt = getRequiredDate("latest_updated_at", json)
    // Image URLs are kept as a JSON array string of quoted URLs.
    json.get("requirement_images")?.map { getRequiredString("url", it) }?.map { "\"$it\"" }
        ?.let { job.note = it.toString() }
    return job
}
