/*
 * Gives a class one declared function, clone, built anew on each declaredFunctions call. It
 * belongs to the class itself with no source element, takes the class's this-receiver, returns the
 * built-ins' Any type, and is open and protected.
 */
package builtins.mapping

import descriptors.CallableKind
import descriptors.InheritanceMode
import descriptors.MemberVisibilities
import descriptors.SourceElements
import descriptorsimpl.ClassDeclaration
import descriptorsimpl.FunctionDeclaration
import names.SymbolName
import resolve.DeclarationUtils
import scopes.DeclaredFunctionsScope
import storage.ValueStorage

class CloneMethodScope(storage: ValueStorage, owner: ClassDeclaration) : DeclaredFunctionsScope(storage, owner) {
    override fun declaredFunctions(): List<FunctionDeclaration> {
        val clone = FunctionDeclaration.create(
            containingClass,
            cloneName,
            CallableKind.DECLARATION,
            SourceElements.NONE
        )
        clone.initialize(
            null,
            containingClass.thisReceiver(),
            emptyList(),
            emptyList(),
            emptyList(),
            DeclarationUtils.builtInsOf(containingClass).anyType(),
            InheritanceMode.OPEN,
            MemberVisibilities.PROTECTED
        )
        // A one-element list, so clone is the only function this scope declares.
        return listOf(element = clone)
    }

    companion object {
        /**
         * Held in the companion, so every scope instance shares one name object.
         */
        val cloneName = SymbolName.identifier("clone")
    }
}
