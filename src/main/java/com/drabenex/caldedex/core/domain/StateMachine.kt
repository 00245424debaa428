/*
 * Holds a current state whose transitions are defined by each state's nextState, which by default
 * yields null for every action. Callers register callbacks for a specific state and action pair
 * through onInvalidTransition, and notifyListeners passes a state and action to every listener,
 * firing only the callbacks whose pair matches. Nothing here changes state; callers assign it.
 */
package com.drabenex.caldedex.core.domain

internal class StateMachine<Action>(initialState: State<Action>) {
    interface State<Action> {
        fun nextState(action: Action): State<Action>? = null
    }

    private val listeners = mutableSetOf<(State<Action>, Action) -> Unit>()
    var state: State<Action> = initialState

    // Runs the callback when the given action is attempted while in the given state
    fun onInvalidTransition(
        state: State<Action>,
        action: Enum<*>,
        invalidTransitionCallback: () -> Unit
    ) {
        listeners.add { currentState, currentAction ->
            invokeIfMatching(state, action, invalidTransitionCallback, currentState, currentAction)
        }
    }

    /**
     * Iterates the listeners of the passed machine, not necessarily this one.
     */
    fun notifyListeners(
        stateMachine: StateMachine<Action>,
        state: State<Action>,
        action: Action
    ) {
        stateMachine.listeners.forEach {
            it(state, action)
        }
    }

    private companion object {
        fun <Action> invokeIfMatching(
            state: State<*>,
            action: Action,
            invalidTransitionCallback: () -> Unit,
            currentState: State<*>,
            currentAction: Any?
        ) {
            // Matching uses equals, so both the state and the action must be equal to the
            // registered pair.
            if (state == currentState && action == currentAction) invalidTransitionCallback()
        }
    }
}
