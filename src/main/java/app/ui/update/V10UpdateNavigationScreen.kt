/*
 * Shows the update steps as a horizontal pager, one page per step, inside a full-size scaffold
 * padded for the navigation bar. The pager follows currentSection by animating to its page
 * whenever it changes. Each page lays out its step's image, texts and button, with a page
 * indicator.
 */
package app.ui.update

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun V10UpdateNavigationScreen(
 showNavigation: Boolean,
 currentSection: UpdateItem,
 steps: List<UpdateItem>,
 onNextButtonClicked: () -> Unit,
) {
 val pagerState = rememberPagerState { steps.size }
 // Keyed on currentSection, so a change restarts the effect and cancels any running scroll. Each
 // item must sit at the index of its ordinal, e.g. ordinal 2 at steps[2].
 LaunchedEffect(currentSection) {
  pagerState.animateScrollToPage(currentSection.ordinal)
 }

 Scaffold(
  modifier =
   Modifier
    .fillMaxSize()
    .navigationBarsPadding(),
 ) {
  HorizontalPager(
   state = pagerState,
   modifier = Modifier.padding(it),
  ) {
   // Here it is the page index; the it inside the let lambdas below is the resource id.
   steps[it].apply {
    V10UpdateScreenLayout(
     showNavigation,
     imageResId,
     preHeadLine?.let { stringResource(id = it) },
     stringResource(id = headLine),
     headlineFontSize,
     description?.let { stringResource(id = it) },
     stringResource(id = buttonText),
     onNextButtonClicked,
     headlineAndImageBetweenSpace,
    ) {
     HorizontalV10UpdateNavigationIndicator(ordinal)
    }
   }
  }
 }
}
