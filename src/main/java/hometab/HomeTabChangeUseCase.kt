/*
 * Only holds a HomeTabChangeRepository in a public property and adds no behaviour of its own.
 */
package hometab

class HomeTabChangeUseCase(val repository: HomeTabChangeRepository) {
}
