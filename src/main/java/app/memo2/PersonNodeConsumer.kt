/*
 * Pulls the required "person" child from each JSON node it receives and saves it through the
 * owning PersonLinkRequester's personDetailRepository.
 */
package app.memo2

import com.fasterxml.jackson.databind.JsonNode

import io.reactivex.rxjava3.functions.Consumer

import json.getRequiredNode

class PersonNodeConsumer(private val owner: PersonLinkRequester) : Consumer<JsonNode> { override fun accept(node: JsonNode) { val personNode = getRequiredNode("person", node); owner.personDetailRepository.savePerson(personNode) } }
