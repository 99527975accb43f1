package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.DraggableTaltaTiaFragmentInjector
import injection.DraggableCareerHistoryFragmentInjectorFactoryImpl
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment

abstract class DraggableTaltaTiaFragmentInjectorFactory : AndroidInjector.Factory<DraggableTaltaTiaFragment> {
    final override fun create(fragment: DraggableTaltaTiaFragment): AndroidInjector<DraggableTaltaTiaFragment> {
        // Unlike TaltaTiaFragmentInjectorFactory, the third argument wraps this fragment
        // rather than a memberless marker. activityInjectorComponent also comes from the subclass.
        val module = TaltaTiaFragmentHolder(fragment)
        // The generated subclass carries the parent components.
        val factory = this as DraggableCareerHistoryFragmentInjectorFactoryImpl
        return DraggableTaltaTiaFragmentInjector(factory.component, factory.activityComponent, module)
    }
}
