package links

/** An action a link of [LinkFragment] asks for (kept as the view model's pendingAction). */
interface LinkAction
