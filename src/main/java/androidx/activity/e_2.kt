/*
 * Implements Provider with one create() that switches on the integer type given at construction,
 * so each caller fixes both target and type up front. Most branches inflate a layout through the
 * target's layoutInflater and then look up a fixed list of child ids in order, casting each view
 * to its expected widget class. The first lookup that returns null stops the walk, and that id's
 * resource name goes into a NullPointerException. If every id is found, the views are passed
 * positionally into the matching binding class. The remaining branches report the activity fully
 * drawn or wrap the target in another object, and every call builds a new result.
 */
package androidx.activity

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.talrevio.tech.autotapper2.presentation.fragments.ConsentFragment
import com.talrevio.tech.autotapper2.presentation.fragments.InfoFragment
import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment
import com.talrevio.tech.autotapper2.presentation.fragments.SplashFragment
import com.powermenu.menu.R
import com.willy.ratingbar.RotationRatingBar
import app.databinding.ConsentBinding
import app.databinding.HeaderBinding
import app.databinding.InfoBinding
import app.databinding.SavedScriptsBinding
import app.databinding.SplashBinding
import oa.LifecycleScopes
import app.overlay.LifecycleConstraintLayout
import app.overlay.RecordAdapter
import app.base.ViewModelStoreHolder
import s6.ViewBinder
import u8.MainScreen
import app.databinding.RatingBottomSheetBinding

/** Lazily creates a view binding or lifecycle object for [target], selected by [type]. */
class e_2(val target: Any, val type: Int) : () -> Any? {
	/**
	 * The cast applied to target depends on type, so a target of the wrong class for its type
	 * throws ClassCastException before anything is inflated. Any type not listed, including a
	 * negative one, falls to the else branch, which expects a MainScreen.
	 */
	override fun invoke(): Any? {
		return when (type) {
			// Type 0 only calls reportFullyDrawn on the ComponentActivity and then returns null,
			// so callers must accept a null result.
			0 -> {
				(target as ComponentActivity).reportFullyDrawn()
				null
			}

			1 -> {
				// The layout is inflated with a null parent and attachToRoot false. The returned
				// root is therefore detached and gets no layout params from a container.
				val root = (target as ConsentFragment).layoutInflater.inflate(R.layout.fragment_consent, null, false)
				// id is reassigned just before each lookup, so when the chain breaks it holds the
				// first missing view's id, which the throw at the end reads.
				var id = R.id.cancelButton
				// The nullable cast lets a null lookup through to the null check. A view that
				// exists but has the wrong class still throws ClassCastException.
				val cancelButton = ViewBinder.findChildViewById(R.id.cancelButton, root) as MaterialCardView?
				if (cancelButton != null) {
					id = R.id.cardf
					val cardf = ViewBinder.findChildViewById(R.id.cardf, root) as MaterialCardView?
					if (cardf != null) {
						id = R.id.dropDown
						val dropDown = ViewBinder.findChildViewById(R.id.dropDown, root) as ImageView?
						if (dropDown != null) {
							id = R.id.imageView6
							// imageView6 and the other views not passed to ConsentBinding are
							// still required; if any is absent from the layout, this branch throws
							// even though the binding never receives it.
							val imageView6 = ViewBinder.findChildViewById(R.id.imageView6, root) as ImageView?
							if (imageView6 != null) {
								id = R.id.innerView
								val innerView = ViewBinder.findChildViewById(R.id.innerView, root) as ConstraintLayout?
								if (innerView != null) {
									// The root is cast only after innerView is found. A root that
									// is not a ConstraintLayout therefore surfaces as
									// ClassCastException at this point, not as the missing-view
									// exception.
									val bindingRoot = root as ConstraintLayout
									id = R.id.materialCardView6
									val materialCardView6 = ViewBinder.findChildViewById(R.id.materialCardView6, root) as MaterialCardView?
									if (materialCardView6 != null) {
										id = R.id.materialCardView7
										val materialCardView7 = ViewBinder.findChildViewById(R.id.materialCardView7, root) as MaterialCardView?
										if (materialCardView7 != null) {
											id = R.id.policy
											val policy = ViewBinder.findChildViewById(R.id.policy, root) as TextView?
											if (policy != null) {
												id = R.id.shapeableImageView
												val shapeableImageView = ViewBinder.findChildViewById(R.id.shapeableImageView, root) as ShapeableImageView?
												if (shapeableImageView != null) {
													id = R.id.submitButton
													val submitButton = ViewBinder.findChildViewById(R.id.submitButton, root) as MaterialCardView?
													if (submitButton != null) {
														id = R.id.textView16
														val textView16 = ViewBinder.findChildViewById(R.id.textView16, root) as TextView?
														if (textView16 != null) {
															id = R.id.textView19
															val textView19 = ViewBinder.findChildViewById(R.id.textView19, root) as TextView?
															if (textView19 != null) {
																id = R.id.textView20
																val textView20 = ViewBinder.findChildViewById(R.id.textView20, root) as TextView?
																if (textView20 != null) {
																	id = R.id.textView20s
																	val textView20s = ViewBinder.findChildViewById(R.id.textView20s, root) as TextView?
																	if (textView20s != null) {
																		id = R.id.textView20ss
																		val textView20ss = ViewBinder.findChildViewById(R.id.textView20ss, root) as TextView?
																		if (textView20ss != null) {
																			id = R.id.textView21
																			val textView21 = ViewBinder.findChildViewById(R.id.textView21, root) as TextView?
																			if (textView21 != null) {
																				id = R.id.textView21s
																				val textView21s = ViewBinder.findChildViewById(R.id.textView21s, root) as TextView?
																				if (textView21s != null) {
																					id = R.id.textView21ss
																					val textView21ss = ViewBinder.findChildViewById(R.id.textView21ss, root) as TextView?
																					if (textView21ss != null) {
																						id = R.id.textView22
																						val textView22 = ViewBinder.findChildViewById(R.id.textView22, root) as TextView?
																						if (textView22 != null) {
																							id = R.id.textView4
																							val textView4 = ViewBinder.findChildViewById(R.id.textView4, root) as TextView?
																							if (textView4 != null) {
																								id = R.id.textView4s
																								val textView4s = ViewBinder.findChildViewById(R.id.textView4s, root) as TextView?
																								if (textView4s != null) {
																									// Of the seventeen views checked, only seven reach
																									// ConsentBinding after the root, in this order:
																									// cancelButton, cardf, dropDown, innerView, policy,
																									// submitButton, textView21s.
																									return ConsentBinding(bindingRoot,
																										cancelButton,
																										cardf,
																										dropDown,
																										innerView,
																										policy,
																										submitButton,
																										textView21s)
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// This is reached only when some lookup returned null. getResourceName converts
				// the stored id into its package:type/entry form and throws
				// Resources.NotFoundException if the id is not a known resource.
				throw NullPointerException(
					"Missing required view with ID: ".plus(
						root.resources.getResourceName(
							id
						)
					)
				)
			}

			2 -> {
				// The info layout follows the same pattern, with sixteen lookups before
				// InfoBinding is built.
				val root = (target as InfoFragment).layoutInflater.inflate(R.layout.fragment_info, null, false)
				var id = R.id.autoSwipe
				val autoSwipe = ViewBinder.findChildViewById(R.id.autoSwipe, root) as TextView?
				if (autoSwipe != null) {
					id = R.id.constraintLayout2
					val constraintLayout2 = ViewBinder.findChildViewById(R.id.constraintLayout2, root) as ConstraintLayout?
					if (constraintLayout2 != null) {
						id = R.id.cross
						val cross = ViewBinder.findChildViewById(R.id.cross, root) as ImageView?
						if (cross != null) {
							id = R.id.multipleLayout
							val multipleLayout = ViewBinder.findChildViewById(R.id.multipleLayout, root) as ConstraintLayout?
							if (multipleLayout != null) {
								id = R.id.multiplePointLine
								// multiplePointLine and singlePointLine are kept as plain views
								// with no cast, so any view class with these ids passes; only a
								// null lookup fails.
								val multiplePointLine = ViewBinder.findChildViewById(R.id.multiplePointLine, root)
								if (multiplePointLine != null) {
									id = R.id.multiplePointsTv
									val multiplePointsTv = ViewBinder.findChildViewById(R.id.multiplePointsTv, root) as TextView?
									if (multiplePointsTv != null) {
										id = R.id.playSpan
										val playSpan = ViewBinder.findChildViewById(R.id.playSpan, root) as TextView?
										if (playSpan != null) {
											id = R.id.singleLayout
											val singleLayout = ViewBinder.findChildViewById(R.id.singleLayout, root) as ConstraintLayout?
											if (singleLayout != null) {
												id = R.id.singlePointLine
												val singlePointLine = ViewBinder.findChildViewById(R.id.singlePointLine, root)
												if (singlePointLine != null) {
													id = R.id.singlePointTv
													val singlePointTv = ViewBinder.findChildViewById(R.id.singlePointTv, root) as TextView?
													if (singlePointTv != null) {
														id = R.id.textView25
														val textView25 = ViewBinder.findChildViewById(R.id.textView25, root) as TextView?
														if (textView25 != null) {
															id = R.id.tvPlaySpan
															val tvPlaySpan = ViewBinder.findChildViewById(R.id.tvPlaySpan, root) as TextView?
															if (tvPlaySpan != null) {
																id = R.id.tvStartStopSpan
																val tvStartStopSpan = ViewBinder.findChildViewById(R.id.tvStartStopSpan, root) as TextView?
																if (tvStartStopSpan != null) {
																	id = R.id.tvStartStopSpanMulti
																	val tvStartStopSpanMulti = ViewBinder.findChildViewById(R.id.tvStartStopSpanMulti, root) as TextView?
																	if (tvStartStopSpanMulti != null) {
																		id = R.id.tvactionPointSpan
																		val tvactionPointSpan = ViewBinder.findChildViewById(R.id.tvactionPointSpan, root) as TextView?
																		if (tvactionPointSpan != null) {
																			id = R.id.tvactionPointSpaner
																			val tvactionPointSpaner = ViewBinder.findChildViewById(R.id.tvactionPointSpaner, root) as TextView?
																			if (tvactionPointSpaner != null) {
																				// Here the root is cast only at return time, after
																				// all sixteen lookups succeed. constraintLayout2 and
																				// textView25 must exist but are not passed to
																				// InfoBinding.
																				return InfoBinding(root as ConstraintLayout,
																					autoSwipe,
																					cross,
																					multipleLayout,
																					multiplePointLine,
																					multiplePointsTv,
																					playSpan,
																					singleLayout,
																					singlePointLine,
																					singlePointTv,
																					tvPlaySpan,
																					tvStartStopSpan,
																					tvStartStopSpanMulti,
																					tvactionPointSpan,
																					tvactionPointSpaner)
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The message uses the last id assigned. For example, if cross is missing, id is
				// R.id.cross and that resource name ends the message.
				throw NullPointerException(
					"Missing required view with ID: ".plus(
						root.resources.getResourceName(
							id
						)
					)
				)
			}

			3 -> {
				// The saved-scripts layout contains an included header, so this branch runs a
				// second, inner walk in the middle of the outer one.
				val root = (target as SavedScriptsFragment).layoutInflater.inflate(R.layout.fragment_saved_scripts, null, false)
				var id = R.id.ad_frame
				val ad_frame = ViewBinder.findChildViewById(R.id.ad_frame, root) as FrameLayout?
				if (ad_frame != null) {
					id = R.id.header
					// The header's own children are looked up with header as the starting view
					// rather than root.
					val header = ViewBinder.findChildViewById(R.id.header, root)
					if (header != null) {
						// ids inside the included header are reported against the header view
						var headerId = R.id.backBtn
						// headerId tracks the inner walk separately, so id keeps pointing at
						// R.id.header while the header's children are checked.
						val backBtn = ViewBinder.findChildViewById(R.id.backBtn, header) as ImageView?
						if (backBtn != null) {
							headerId = R.id.premium
							val premium = ViewBinder.findChildViewById(R.id.premium, header) as LottieAnimationView?
							if (premium != null) {
								headerId = R.id.textView11
								val textView11 = ViewBinder.findChildViewById(R.id.textView11, header) as TextView?
								if (textView11 != null) {
									// This statement only checks the header's class and throws
									// ClassCastException if it is not a ConstraintLayout; the cast
									// result is not stored.
									header as ConstraintLayout
									// HeaderBinding receives backBtn and premium. textView11 must
									// exist but is not stored.
									val property = HeaderBinding(backBtn, premium)
									// Once the header is bound, the walk goes back to root and
									// resumes updating id.
									id = R.id.lottieAnimationView
									val lottieAnimationView = ViewBinder.findChildViewById(R.id.lottieAnimationView, root) as LottieAnimationView?
									if (lottieAnimationView != null) {
										id = R.id.recyclerView
										val recyclerView = ViewBinder.findChildViewById(R.id.recyclerView, root) as RecyclerView?
										if (recyclerView != null) {
											id = R.id.shimmer_layout
											val shimmer_layout = ViewBinder.findChildViewById(R.id.shimmer_layout, root) as ShimmerFrameLayout?
											if (shimmer_layout != null) {
												id = R.id.textView9
												val textView9 = ViewBinder.findChildViewById(R.id.textView9, root) as TextView?
												if (textView9 != null) {
													id = R.id.whenNoItemsAvailable
													val whenNoItemsAvailable = ViewBinder.findChildViewById(R.id.whenNoItemsAvailable, root) as ConstraintLayout?
													if (whenNoItemsAvailable != null) {
														// lottieAnimationView and textView9 are required but
														// not passed to SavedScriptsBinding. The nested
														// HeaderBinding goes in as property, in the third
														// position.
														return SavedScriptsBinding(root as ConstraintLayout,
															ad_frame,
															property,
															recyclerView,
															shimmer_layout,
															whenNoItemsAvailable)
													}
												}
											}
										}
									}
									// This is reached when the header was complete but a later
									// root child was missing. By then id points past R.id.header,
									// for example at R.id.recyclerView.
									throw NullPointerException(
										"Missing required view with ID: ".plus(
											root.resources.getResourceName(
												id
											)
										)
									)
								}
							}
						}
						// This is reached when a header child is missing. For example, headerId is
						// R.id.premium when backBtn exists but premium does not.
						throw NullPointerException(
							"Missing required view with ID: ".plus(
								header.resources.getResourceName(
									headerId
								)
							)
						)
					}
				}
				// This is reached only when ad_frame or header itself is missing. Every inner
				// failure throws before control can fall out of its block.
				throw NullPointerException(
					"Missing required view with ID: ".plus(
						root.resources.getResourceName(
							id
						)
					)
				)
			}

			4 -> {
				// All four splash ids are required, but SplashBinding keeps only the root and
				// tvAppName. A missing guideline or pgbars still aborts the walk.
				val root = (target as SplashFragment).layoutInflater.inflate(R.layout.fragment_splash, null, false)
				var id = R.id.guideline
				val guideline = ViewBinder.findChildViewById(R.id.guideline, root) as Guideline?
				if (guideline != null) {
					id = R.id.pgbars
					val pgbars = ViewBinder.findChildViewById(R.id.pgbars, root) as ProgressBar?
					if (pgbars != null) {
						id = R.id.textView
						val textView = ViewBinder.findChildViewById(R.id.textView, root) as TextView?
						if (textView != null) {
							id = R.id.tvAppName
							val tvAppName = ViewBinder.findChildViewById(R.id.tvAppName, root) as TextView?
							if (tvAppName != null) {
								// The root cast happens here, so a splash layout whose root is not
								// a ConstraintLayout fails only after all four lookups succeed.
								return SplashBinding(root as ConstraintLayout, tvAppName)
							}
						}
					}
				}
				// The same reporting applies here. For example, if pgbars is absent, id is
				// R.id.pgbars and its name appears in the message.
				throw NullPointerException(
					"Missing required view with ID: ".plus(
						root.resources.getResourceName(
							id
						)
					)
				)
			}

			5 -> {
				// Type 5 passes the LifecycleConstraintLayout to a new x_2 and returns that
				// instance.
				LifecycleRegistry(target as LifecycleConstraintLayout)
			}

			6 -> {
				// Type 6 reads the adapter's context and casts it to LifecycleOwner, so the
				// adapter must hold a context that implements that interface or ClassCastException
				// is thrown. The result of LifecycleScopes.scopeOf is returned as is.
				LifecycleScopes.scopeOf((target as RecordAdapter).context as LifecycleOwner)
			}

			7 -> {
				// Type 7 wraps the ViewModelStoreHolder in a new e1_2 and returns it.
				ServiceLifecycleDispatcher(target as ViewModelStoreHolder)
			}

			else -> {
				// The rating sheet is inflated from the MainScreen's inflater and walks eighteen
				// ids, all of which reach the binding.
				val root = (target as MainScreen).layoutInflater.inflate(R.layout.rating_bottom_sheet, null, false)
				var id = R.id.closeBtn
				val closeBtn = ViewBinder.findChildViewById(R.id.closeBtn, root) as ImageView?
				if (closeBtn != null) {
					id = R.id.confirmButtonText
					val confirmButtonText = ViewBinder.findChildViewById(R.id.confirmButtonText, root) as TextView?
					if (confirmButtonText != null) {
						id = R.id.descriptionText
						val descriptionText = ViewBinder.findChildViewById(R.id.descriptionText, root) as TextView?
						if (descriptionText != null) {
							id = R.id.emojiImage
							val emojiImage = ViewBinder.findChildViewById(R.id.emojiImage, root) as ImageView?
							if (emojiImage != null) {
								// The root is cast after emojiImage is found. From then on, a
								// wrong root class would already have failed before the card
								// lookups run.
								val bindingRoot = root as ConstraintLayout
								id = R.id.materialCardView15
								val materialCardView15 = ViewBinder.findChildViewById(R.id.materialCardView15, root) as MaterialCardView?
								if (materialCardView15 != null) {
									id = R.id.materialCardView16
									val materialCardView16 = ViewBinder.findChildViewById(R.id.materialCardView16, root) as MaterialCardView?
									if (materialCardView16 != null) {
										id = R.id.materialCardView17
										val materialCardView17 = ViewBinder.findChildViewById(R.id.materialCardView17, root) as MaterialCardView?
										if (materialCardView17 != null) {
											id = R.id.materialCardView18
											val materialCardView18 = ViewBinder.findChildViewById(R.id.materialCardView18, root) as MaterialCardView?
											if (materialCardView18 != null) {
												id = R.id.materialCardView19
												val materialCardView19 = ViewBinder.findChildViewById(R.id.materialCardView19, root) as MaterialCardView?
												if (materialCardView19 != null) {
													id = R.id.materialCardView20
													val materialCardView20 = ViewBinder.findChildViewById(R.id.materialCardView20, root) as MaterialCardView?
													if (materialCardView20 != null) {
														id = R.id.simpleRatingBar
														// simpleRatingBar must be a RotationRatingBar; a
														// different widget with this id fails the cast
														// rather than the null check.
														val simpleRatingBar = ViewBinder.findChildViewById(R.id.simpleRatingBar, root) as RotationRatingBar?
														if (simpleRatingBar != null) {
															id = R.id.submit
															val submit = ViewBinder.findChildViewById(R.id.submit, root) as MaterialCardView?
															if (submit != null) {
																id = R.id.titleTextView
																val titleTextView = ViewBinder.findChildViewById(R.id.titleTextView, root) as TextView?
																if (titleTextView != null) {
																	id = R.id.tv1
																	val tv1 = ViewBinder.findChildViewById(R.id.tv1, root) as TextView?
																	if (tv1 != null) {
																		id = R.id.tv2
																		val tv2 = ViewBinder.findChildViewById(R.id.tv2, root) as TextView?
																		if (tv2 != null) {
																			id = R.id.tv3
																			val tv3 = ViewBinder.findChildViewById(R.id.tv3, root) as TextView?
																			if (tv3 != null) {
																				id = R.id.tv4
																				val tv4 = ViewBinder.findChildViewById(R.id.tv4, root) as TextView?
																				if (tv4 != null) {
																					id = R.id.tv5
																					val tv5 = ViewBinder.findChildViewById(R.id.tv5, root) as TextView?
																					if (tv5 != null) {
																						// bindingRoot is passed twice, first as the binding
																						// root and again in the sixth position, ahead of the
																						// six card views.
																						return RatingBottomSheetBinding(bindingRoot,
																							closeBtn,
																							confirmButtonText,
																							descriptionText,
																							emojiImage,
																							bindingRoot,
																							materialCardView15,
																							materialCardView16,
																							materialCardView17,
																							materialCardView18,
																							materialCardView19,
																							materialCardView20,
																							simpleRatingBar,
																							submit,
																							titleTextView,
																							tv1,
																							tv2,
																							tv3,
																							tv4,
																							tv5)
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// This is reached when any of the eighteen lookups returns null. For example, with
				// tv1 through tv4 present and tv5 missing, the message names R.id.tv5.
				throw NullPointerException(
					"Missing required view with ID: ".plus(
						root.resources.getResourceName(
							id
						)
					)
				)
			}
		}
	}
}
