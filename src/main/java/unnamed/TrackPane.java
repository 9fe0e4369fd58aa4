package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Track view controller.
 */
public abstract class TrackPane extends MapPane
		implements TouchListener, SettingListener {
	
	/** Point selection radius in screen pixels squared. */
	private static int snapRadiusSq = touchRadius * touchRadius;

	/** Editing state: 0 before the first point is placed, 1 afterwards. */
	private int editMode;

	/** Orientation of the snapped segment in degrees. */
	public int locus;

	/** Index of the point the cursor is currently attached to. */
	private int activeId;

	/** True while {@linkplain #run()} is in progress. */
	private boolean running;

	/** True if the current track is closed. */
	private boolean ready;
	
	/** Screen location of a touch event. */
	private int pressX, pressY;

	/** Last snapped location. */
	private int snapX, snapY;

	/** Squared error distance defined in config. */
	private int errorDistSq;
	
	/** Level set through {@link #setLevel(int)}; the off-track sound plays only above 2. */
	public int level = -1;

	/** Squared look-ahead length used to find the end of the followed stretch. */
	private int gapThreshold;
	
	/**
	 * The controller.
	 *
	 * @param context the context
	 * @param area the area
	 */
	public TrackPane(ScreenArea context, int[] area) {
		super(context, area);
		
		Config.getInstance().register("trk.error_distance", "100",
				new Setting(2, Setting.NUMBER, 2,
						Strings.propMaxErrorDistance, Strings.helpMaxErrorDistance,
						Setting.scope, this) );
		
		onSettingChanged("trk.error_distance");
		
		// The look-ahead is a sixteenth of the view size, squared; for a size of 320 it is 20, so
		// 400.
		gapThreshold = size / 16;
		gapThreshold *= gapThreshold;
	}

	/**
	 * Update status UI.
	 *
	 * @param s the status text
	 */
	public void onStatus(String s) {}

	/**
	 * Reload the error distance from the config.
	 *
	 * @param key config key
	 */
	@Override
	public void onSettingChanged(String key) {
		// values from 1 to 29 are replaced by 30; 0 and less switch the alarm off
		int d = 30;
		int p = Config.getInstance().getInt(key);
		if (p >= d) {
			d = p;
		}
		errorDistSq = p <= 0 ? Integer.MAX_VALUE : d * d;
	}

	/**
	 * Initiate editing.
	 *
	 * @param b editing state
	 */
	public void setEditMode(boolean b) {
		if (b && track != null) {
			
			// a non-empty track gets new points appended; a lone
			// starting point may be moved around freely on the map
			if (track.size() > 1) {
				// With more than one point the track is reopened so that new points can be
				// appended to it.
				closed = false;
				locked = false;
				ready = true;
				editMode = 1;
				onStatus(Strings.helpDrawPoint);
			} else {
				// A single starting point keeps the track closed and locked until the first FIRE
				// places a point.
				closed = true;
				locked = true;
				ready = true;
				track.interim = true;
				track.editList().reset();
				editMode = 0;
				onStatus(Strings.menuDrawFirstPoint);
			}
			tracking = true;
			// The offset is cleared when editing starts so the cursor sits on the map's own
			// position.
			map.setOffset(0, 0);

		} else {
			tracking = false;
			closed = false;
			locked = false;
		}
	}

	/**
	 * Check if editing is active.
	 *
	 * @return true, if is tracking
	 */
	public boolean isTracking() {
		return tracking;
	}

	/* (non-Javadoc)
	 * @see unnamed.MapPane#setCurrentTrack(unnamed.Track)
	 */
	@Override
	public synchronized boolean setCurrentTrack(Track track) {
		
		boolean b = true;
		if (track == this.track) {
			if (!tracking) {
				resetRoute(); // force route recalculation
			}
			if (listener != null) {
				listener.notifyChanged();
			}
			
		} else {		
			super.setCurrentTrack(track);
			id = 0;
			segid = 0;
			
			if (this.track != null) {
				resetRoute(); // force route recalculation
				// A newly set track starts ready only if it is already closed.
				ready = this.track.isClosed();
				closed = ready;
					
			} else {
				if (!tracking) {
					closed = false;
				}
				b = false;
			}
		}
		return b;
	}

	/** Force route recalculation on demand. */
	protected void resetRoute() {
		if (track != null) {
			PointList list = track.editList();
			list.size();
			list.toArray();				
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public void onSelect(int id) {
		super.onSelect(id);
		resetRoute();
	}
	
	/** Clear the track of the first and last point. */
	protected void trimEnds() {
		int size = track.size();
		if (size > 1) {
			track.get(0).setTrack(null);
			track.get(size - 1).setTrack(null);
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.MapPane#activate()
	 */
	@Override
	public void activate() {
		super.setActive(true);
	}

	/* (non-Javadoc)
	 * @see unnamed.MapPane#setActive(boolean)
	 */
	@Override
	public void setActive(boolean b) {
		if (track != null && b) {
			super.setActive(b);
			ready = track.isClosed();

		} else {
			super.setActive(b);			
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// The flag stops the arrow keys in onKey from starting another navigation while centring
		// is in progress.
		running = true;
		try {
			TrackPoint point = currentPoint();
			// Points with a zero or negative coordinate are not centred on.
			if (point == null || point.x <= 0 || point.y <= 0) {
				;
			} else {
				map.centerOn(point.x, point.y);
				moveCursor(point.x, point.y, false);
			}
		} catch (Exception e) {
			Logger.warn(Strings.errorSetLocation, e);
		}
		running = false;
	}

	public void setLocked(boolean b) {
		locked = b;
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	/* (non-Javadoc)
	 * @see unnamed.TouchListener#onTap(int, int)
	 */
	@Override
	public boolean onTap(int x, int y) {
		boolean b = updateSelection(x, y, -1, -1);
		return b;
	}

	/**
	 * Locate currently set point on the map.
	 *
	 * @param center
	 *          re-centre asynchronously instead of in this thread
	 * @return true, if successful
	 */
	public synchronized boolean locate(boolean center) {

		boolean b = false;
		try {
			TrackPoint point = currentPoint();
			// Returns true only when the point is off screen and a re-centre was started.
			if (point == null || isOnScreen(point) ) {
				;
			} else {
				if (center) {
					Dispatcher.execute(this);

				} else {
					run();
				}
				b = true;
			}
		} catch (Exception e) {
			Logger.debug("TrackPane.setCurrentLocation() " + e);
		}
		return b;
	}
	
	/* (non-Javadoc)
	 * @see unnamed.MapPane#redraw()
	 */
	@Override
	public void redraw() {
		updateSelection(originX(), originY(), map.cursorX(), map.cursorY());
	}

	/**
	 * Select the point nearest to the cursor and, while snapping,
	 * project the cursor onto the nearest track segment.
	 *
	 * @param x the x coordinate of the view
	 * @param y the y coordinate of the view
	 * @param centre the cursor x, or -1
	 * @param siflex the cursor y, or -1
	 * @return true, if the cursor was snapped
	 */
	private synchronized boolean updateSelection(int x, int y,
			int centre, int siflex) {
		
		if (track == null || !ready) {
			return false;
		}

		// Snapping needs both cursor coordinates, and it is off while the pane is locked.
		snapping = centre != -1 && siflex != -1 && !locked;
		// If no point ends up nearer, activeId keeps the current id and that point is highlighted.
		activeId = id;
		
		if (tracking) {
			snap.clear();
		}
		track.visible = tracking;
		PointList pl = track.pointList();

		// With perspective support the whole point list is the range, instead of the part clipped
		// to the view.
		if (PerspectiveUtil.isSupported()) {
			list = pl;
			points[0] = 0;
			points[1] = list.size() - 1;

		} else if (Angles.mode != 0 && Angles.mode != 3) {
			snap.snap(track, x - margin, x + span + margin,
					y, y + size - margin, list, points);

		} else {
			snap.snap(track, x, x + size, y, y + size, list, points);
		}

		Object[] objects = pl.toArray();
		int n = pl.size();
		if (n == 0) {
			return false;
		}

		int m;			// point nearest to the cursor
		int e3;			// its squared distance
		int near1;		// nearest point in the first half of the range
		int near2;		// nearest point in the second half of the range
		
		if (snapping) {
			centre++;
			siflex++;

			int lwm = points[0];
			int hwm = points[1];
			// long lists without a visible range are sampled
			int prepout = n > 100 && list.size() == 0 ? 10 : 1;
			int mid = (hwm - lwm) / 2 + lwm;
			// Falls back to n / 2 when the midpoint of the range is not a valid index.
			int m2 = mid > 0 && mid < n ? mid : n / 2;
			int linked = Integer.MAX_VALUE;
			near2 = -1;
			near1 = -1;
			m = -1;
			e3 = Integer.MAX_VALUE;
			int e1 = Integer.MAX_VALUE;
			int e2 = Integer.MAX_VALUE;
			for (int i = lwm; i <= hwm && i < n; i += prepout) {

				TrackPoint o = (TrackPoint) objects[i];
				int distance = Geometry.distance(centre, siflex, o.x, o.y);
				// While a closed track is edited, only its first and last point can become the
				// nearest point.
				if (e3 > distance
						&& (!closed || !tracking || i == 0 || i == n - 1)) {
					activeId = i;
					id = i;
					m = i;
					e3 = distance;
				}
				
				// identify the half of the range that's closer to this point
				if (i < m2) {
					if (e1 > distance) {
						near1 = i;
						e1 = distance;
					}
				} else if (e2 > distance) {
					near2 = i;
					e2 = distance;
				}
				
				linked = o.preppedLink != null && linked > distance ? distance : linked;
			}

		} else {
			near2 = -1;
			near1 = -1;
			m = -1;
			e3 = Integer.MAX_VALUE;
		}

		TrackPoint point = (TrackPoint) pl.get(activeId);
		TrackPoint next;
		if (n > activeId + 1) {
			next = (TrackPoint) pl.get(activeId + 1);
		} else {
			next = point;
		}
		// A fixed point at the selection, or just after it, turns snapping off.
		if ((point != null && point.isFixed())
				|| (next != null && next.isFixed())) {
			snapping = false;
		}
		
		boolean isClosed = track.isClosed();
		
		if (isLocked() && editMode != 1) {
			map.setOffset(0, 0);

		} else if (point != null) {
			map.highlight(point.x, point.y, isClosed);
		}
		
		if (!snapping) {
			clearSnap();
			return false;
		}

		// neighbours of 'm'
		int snapped1 = m == 0 ? m : m - 1;
		int snapped2;
		// For the last point, an angle under 50 to the first point treats the track as a loop, and
		// index 1 becomes the next neighbour.
		if (m == n - 1) {
			// track being looped
			if (50 > ((TrackPoint) pl.get(m)).angleTo(
					(TrackPoint) pl.get(0))) {
				snapped2 = 1;
			} else {
				snapped2 = m;
			}
		} else {
			snapped2 = m + 1;
		}
			
		// e3 is still MAX_VALUE when no point was measured.
		if (e3 != Integer.MAX_VALUE
				&& snapped1 >= 0 && snapped2 < n) {
			id = m;
			TrackPoint p1 = (TrackPoint) pl.get(snapped1);
			TrackPoint p2 = (TrackPoint) pl.get(m);
			TrackPoint p3 = (TrackPoint) pl.get(snapped2);

			int a = Geometry.distance(centre, siflex, p1.x, p1.y);
			int b = Geometry.distance(centre, siflex, p3.x, p3.y);
			// A zero distance would make the cosine denominators below zero.
			if (a == 0 || b == 0 || e3 == 0) {
				clearSnap();
				return false;
			}

			double f = 0;
			double g = 0;
			int c = p1.angleTo(p2);
			int e = p3.angleTo(p2);
			
			if (c != 0 && e != 0) {
				double d1 = Math.sqrt(e3);
				// cosine of the angle at the nearest point towards
				// the previous and the next point
				f = Geometry.clamp(
						(e3 + c - a) / (Math.sqrt(c) * (2.0 * d1))); //prev
				g = Geometry.clamp(
						(e3 + e - b) / (d1 * 2.0 * Math.sqrt(e))); //next
				
			} else if (e == 0) {
				f = 1;
			} else {
				g = 1;
			}
			
			int heading;
			// The segment with the larger cosine at the nearest point is taken: the one towards
			// the previous point when f > g, else the one towards the next point.
			if (f > g) {
				id = snapped1;
				segid = m;
				HeadingCalc.snapTo(centre, siflex, p2, p1, snapPoint);
				heading = Angles.normalize(HeadingCalc.compute(
						p1.x, p1.y, p2.x, p2.y));
				a = Geometry.distance(p1.x, p1.y, p2.x, p2.y);
				b = Geometry.distance(snapX, snapY, p2.x, p2.y);
				c = Geometry.distance(snapX, snapY, p1.x, p1.y);
				e = Geometry.distance(snapPoint[0], snapPoint[1], p2.x, p2.y);
			} else {
				id = m;
				segid = snapped2;
				HeadingCalc.snapTo(centre, siflex, p2, p3, snapPoint);
				heading = Angles.normalize(HeadingCalc.compute(
						p2.x, p2.y, p3.x, p3.y));
				a = Geometry.distance(p2.x, p2.y, p3.x, p3.y);
				b = Geometry.distance(snapX, snapY, p3.x, p3.y);
				c = Geometry.distance(snapX, snapY, p2.x, p2.y);
				e = Geometry.distance(snapPoint[0], snapPoint[1], p3.x, p3.y);
			}
			if (b != e) {
				// The direction counts as not flipped only when the new snap point is no farther
				// from the segment end than the last one and the last one lies within the
				// segment's length.
				flipped = e <= b && a >= c ? false : true;
			} else {
				flipped = false;
			}
			snapX = snapPoint[0];
			snapY = snapPoint[1];

			// For example, a heading of 270 becomes 90.
			if (flipped) {
				heading += 180;		// entering from other direction
				heading %= 360;
			}
			locus = heading;
			snapPoint[2] = locus;
			track.setDirection(flipped, id);
			if (snapPoint[0] != -1) {
				snapPoint[0] -= x;
				snapPoint[1] -= y;

				// scaled distance between the snapped point and the cursor
				int diffx = centre - originX();
				int diffy = siflex - originY();
				double d1 = scale * scale;
				double fsq = pointDistance(snapPoint[0], snapPoint[1],
						diffx, diffy) * d1;
				// Hysteresis: stuck is set above errorDistSq and cleared only below half of it.
				// With an error distance of 100, it is set above 10000 and cleared below 5000.
				if (!stuck && fsq > errorDistSq) {
					stuck = true;
					// The warning sound needs a distance under 1E06, angles enabled and a level
					// above 2.
					if (fsq < 1E06 && Angles.isEnabled()
							&& level > 2) {
						SoundManager.instance.urgentSound.play();
					}
				} else if (stuck && fsq < errorDistSq / 2) {
					stuck = false;
				}
			}

			seg2 = 0;
			seg1 = 0;
			if (!stuck && snapPoint[0] != -1) {
				
				// when moving against the track, pick the half
				// of the range the cursor is actually on
				if (flipped && near1 > 0 && near2 > 0
						&& near1 < n - 1 && near2 < n - 1) {
					
					if (m == near1) {
						p1 = (TrackPoint) objects[near2 - 1];
						p2 = (TrackPoint) objects[near2];
						p3 = (TrackPoint) objects[near2 + 1];
						if (!isNearSegment(snapX, snapY, p1, p2) 
								&& !isNearSegment(snapX, snapY, p2, p3)) {
							near2 = m;
						}
					} else if (m == near2) {
						p1 = (TrackPoint) objects[near1 - 1];
						p2 = (TrackPoint) objects[near1];
						p3 = (TrackPoint) objects[near1 + 1];
						if (isNearSegment(snapX, snapY, p1, p2)
								|| isNearSegment(snapX, snapY, p2, p3)) {
							near2 = near1;
						} else {
							near2 = m;
						}
					} else {
						near2 = m;
					}
				} else {
					near2 = m;
				}
				if (near2 > 0 && near2 < n - 1) {
					p1 = (TrackPoint) objects[near2];
					p2 = (TrackPoint) objects[near2 + 1];
					if (flipped) {
						int andle = Angles.normalize(HeadingCalc.compute(
								p1.x, p1.y, p2.x, p2.y));
						// If the following segment turns more than 120 degrees from the snapped
						// heading, the method returns early with seg1 and seg2 left at 0.
						if (Angles.difference(snapPoint[2], andle) > 120) {
							shortpath = true;
							return true;
						}
					}
					shortpath = false;
					int dist;

					// The precision of 16 metres in pixels, rounded up.
					if (isNearSegmentWithin(snapX, snapY, (16 + unit - 1) / unit, p1, p2)) {
						seg1 = near2 + 1;
						dist = Geometry.distance(snapX, snapY, p2.x, p2.y);
						dist *= unit;
					} else {
						seg1 = near2;
						dist = Geometry.distance(snapX, snapY, p1.x, p1.y);
						dist *= unit;
						p2 = p1;
					}
					// walk ahead until the look-ahead length is covered
					for (int i = seg1 + 1; i < n; i++) {
						// dist adds each segment's distance times unit until it passes
						// gapThreshold; seg2 is the first index past that point.
						if (dist > gapThreshold) {
							seg2 = i;
							break;
						}
						p1 = (TrackPoint) objects[i];
						int d1 = Geometry.distance(p2.x, p2.y, p1.x, p1.y);
						dist += d1 * unit;
						p2 = p1;
					}
					// When the rest of the track is shorter than the look-ahead, seg2 runs to the
					// last point.
					if (gapThreshold > dist) {
						seg2 = n - 1;	// write off the remainder
					}
					// seg1 never ends up past seg2.
					if (seg1 > seg2) seg1 = seg2;
				}
			}
		}
		shortpath = false;
		return true;
	}

	/**
	 * Check if the point x,y is close to the segment a-b.
	 *
	 * @param x the x coordinate
	 * @param y the y coordinate
	 * @param a the first segment point
	 * @param b the second segment point
	 * @return true, if is near segment
	 */
	public boolean isNearSegment(int x, int y, TrackPoint a, TrackPoint b) {
		// The default precision of 100 metres in pixels, rounded up.
		return isNearSegmentWithin(x, y, (100 + unit - 1) / unit, a, b);
	}

	/**
	 * Check if the point x,y is within the given precision of either
	 * segment end, or lies between them with the sum of its distances
	 * to the ends close to the segment's length.
	 */
	public boolean isNearSegmentWithin(int x, int y, int precision, TrackPoint a, TrackPoint b) {
		
		int ax = a.x;
		int ay = a.y;
		int bx = b.x;
		int by = b.y;
		
		int ap = pointDistance(x, y, ax, ay);
		int bp = pointDistance(x, y, bx, by);
		int ab = pointDistance(ax, ay, bx, by);
		// && binds tighter than ||, so the "between the ends" test applies only when neither end
		// is within precision.
		return ap <= precision || bp <= precision 
				|| ap < ab && bp < ab
					&& ap + bp <= ab + precision;
	}

	/**
	 * Move currently set position forward to the next blocked point, if any.
	 */
	public synchronized int selectNext() {
		int i = id;
		// The selection wraps at the end of the track before the search for a blocked point
		// begins.
		int pos = moveSelection(1);
		int size = track.size();
		while (pos < size) {
			if (!track.get(pos).isBlocked()) {
				pos++;
			} else {
				id = pos;
				activeId = id;
				markedId = id;
				i = id;
				return i;
			}
		}
		// If no blocked point follows, id goes back to its value on entry and markedId is left
		// unchanged.
		id = i;
		activeId = id;
		return i;
	}

	/**
	 * Move currently set position back to the previous blocked point, if any.
	 */
	public synchronized int selectPrev() {
		int i = id;
		int pos = moveSelection(-1);
		// As in selectNext, the original id is restored when no blocked point precedes it.
		while (pos >= 0) {
			if (!track.get(pos).isBlocked()) {
				pos--;
			} else {
				id = pos;
				activeId = id;
				markedId = id;
				i = id;
				return i;
			}
		}
		id = i;
		activeId = id;
		return i;
	}

	/**
	 * Show name of the point currently selected.
	 *
	 * @return result
	 */
	public synchronized int showPointInfo() {
		int i = markedId;
		// markedId takes precedence, and id is used only when markedId is negative.
		if (i < 0) {
			i = id;
		}
		if (i < 0) {
			return 0;
		}
		try {
			TrackPoint point = (TrackPoint) track.pointList().get(i);
			String s = point.getName();
			if (s != null) {
				String s2 = track.getPath();
				// A path without '/' makes substring throw; the exception is caught below and
				// logged.
				s2 = s2.substring(0, s2.lastIndexOf('/') + 1);
				s2 = TextUtil.normalizePath(s2) + s;
				
				// The alert uses position 2 when the point is in the upper half of the view,
				// otherwise 1.
				Alerts.show(s2, (point.y - pad  < size / 2) ? 2 : 1,
						Resources.getIcon(track.iconId),
						Resources.getColor(track.iconId));
				return -1;
			}
		} catch (Exception e) {
			Logger.error(Strings.errorPosition, e);
		}
		return 0;
	}

	/**
	 * Move the currently set point, wrapping around at either end.
	 *
	 * @param delta the delta
	 */
	protected int moveSelection(int delta) {
		id += delta;
		if (delta > 0 && id >= track.size()) {
			id = 0;
			activeId = id;
		}
		if (delta < 0 && id < 0) {
			id = track.size() -1;
			activeId = id;
		}
		return id;
	}

	/**
	 * Set/delete point in the current track.
	 *
	 * @param x the x
	 * @param y the y
	 */
	private synchronized void editPoint(int x, int y) {

		int size = track.size();
		int last = size -1;

		if (activeId < size) {
			TrackPoint point = track.get(activeId);

			int v = map.pointRadius();
			int v2 = v * v;

			// This branch handles an interior point of an open track; end points and closed tracks
			// go to the else branch.
			if (activeId > 0 && activeId < last && last > 0 && !closed) {
				TrackPoint o = track.get(segid);
				if (snapPoint[0] == -1) {
					// nothing snapped, remove point
					track.remove(point);
					// The decrements keep segid and id pointing at the same neighbours after the
					// removal.
					if (segid > 0) {
						segid--;
					}
					if (id > 0) {
						id--;
					}
					activeId = id;

				} else {
					// delete or add depending where the point is placed
					int d1 = v2 * Geometry.distance(snapPoint[0], snapPoint[1],
							point.x - originX(), point.y - originY());
					int d2 = v2 * Geometry.distance(snapPoint[0], snapPoint[1],
							o.x - originX(), o.y - originY());
					int d3 = v2 * Geometry.distance(x, y, point.x, point.y);

					// Distances are scaled by the point radius squared before they are compared
					// with snapRadiusSq.
					if (last > 0 && snapRadiusSq > d3) {
						// track close to new position, remove point
						track.remove(point);
						if (segid > 0) {
							segid--;
						}
						if (id > 0) {
							id--;
						}
						activeId = id;
						
					} else if (d1 < snapRadiusSq || d2 < snapRadiusSq) {
						// move the farther of the two points
						if (d2 > d1) {
							point.moveTo(x, y);

						} else {
							o.moveTo(x, y);
						}

					} else {
						// insert point
						TrackPoint q = new TrackPoint(map.nextId(), null, null, point.data);
						q.moveTo(x, y);
						track.insert(q, segid);
					}
				}
				
			} else {
				if (last > 0 && snapRadiusSq > v2 * Geometry.distance(x, y, point.x, point.y)) {
					// track close to new position, remove point
					track.remove(point);
					if (segid > 0) {
						segid--;
					}
					if (id > 0) {
						id--;
					}
					activeId = id;

				} else {
					// At the start of the track the new point is inserted before the first one;
					// otherwise it is appended and the selection moves onto it.
					if (activeId == 0 && last > 0) {
						point.setTrack(null);
						TrackPoint q = new TrackPoint(map.nextId(), null, null, point.data);
						q.moveTo(x, y);
						track.insert(q, 0);
						
					} else {
						point.setTrack(null);
						TrackPoint q = new TrackPoint(map.nextId(), null, null, point.data);
						q.moveTo(x, y);
						track.add(q);
						if (segid <= last) {
							segid++;
						}
						id++;
						activeId = id;
					}
				}
				resetRoute();
			}
		}
	}

	/**
	 * Reset snapped location reference.
	 */
	public synchronized void clearSnap() {
		snapPoint[0] = -1;
		snapPoint[1] = -1;
	}

	/* (non-Javadoc)
	 * @see unnamed.TouchListener#onPress(int, int)
	 */
	@Override
	public boolean onPress(int x, int y) {
		pressX = x;
		pressY = y;
		return false;
	}

	/* (non-Javadoc)
	 * @see unnamed.TouchListener#onDrag(int, int)
	 */
	@Override
	public boolean onDrag(int x, int y) {
		if (track != null && (!ready || tracking)) {
			
			int dx = pressX - x;
			int dy = pressY - y;
			int dx2 = dx * dx;
			int dy2 = dy * dy;
			// A drag that stays under the snap radius on both axes counts as FIRE.
			if (dx2 < snapRadiusSq
					&& dy2 < snapRadiusSq) {
				
				// a short drag counts as fire
				onKey(Canvas.FIRE, 0);

			} else if (dx2 > dy2 && !tracking) {
				if (dx > 0) {
					onKey(Canvas.RIGHT, 0);
				} else {
					onKey(Canvas.LEFT, 0);
				}
				
			} else if (!tracking) {
				if (dy > 0) {
					onKey(Canvas.DOWN, 0);
				} else {
					onKey(Canvas.UP, 0);
				}
			}
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see unnamed.TouchListener#onRelease(int, int)
	 */
	@Override
	public boolean onRelease(int x, int y) {
		
		if (!tracking && !ready) {
			return false;
		}
		// the drag moved the cursor: select anew where it stands now
		redraw();

		if (track != null && tracking) {
			int size = track.size();
			if (activeId < size) {
				TrackPoint point = track.get(activeId);
				
				int v = map.pointRadius();
				map.highlight(point.x, point.y, true);
				int d = map.cursorX();
				int e = map.cursorY();

				int v2 = v * v;
				if (closed) {
					int a = Geometry.distance(d, e, point.x, point.y);
	
					if (snapRadiusSq > a * v2) {
						onStatus(Strings.helpEditPoint);
					} else {
						onStatus(Strings.helpEditPoint);
					}
					
				} else {
					onStatus(Strings.helpDrawPoint);
				}
			}
		}
		return map.onRelease(x, y);
	}
	
	/* (non-Javadoc)
	 * @see unnamed.TouchListener#onKey(int, int)
	 */
	@Override
	public int onKey(int gameAction, int keyCode) {

		int result = 0;
		if (track != null) {
			if (!tracking && !ready) {
				// These two key codes are passed through without setting result to -1.
				if (keyCode != -6 && keyCode != -7) {
					switch (gameAction) {
					case Canvas.UP:
					case Canvas.LEFT:
						if (!running) {
							selectPrev();
							locate(true);
						}
						break;

					case Canvas.RIGHT:
					case Canvas.DOWN:
						if (!running) {
							selectNext();
							locate(true);
						}
						break;

					case Canvas.FIRE:
						return showPointInfo();

					default:
						break;
					}
					result = -1;
				}

			} else if (gameAction == Canvas.FIRE) {
				if (tracking) {
					int msx = map.cursorX(), msy = map.cursorY();
					// The first FIRE places the starting point at index 0, opens and unlocks the
					// track and switches to appending mode.
					if (editMode == 0) {
						editMode = 1;
						closed = false;
						locked = false;

						TrackPoint point = new TrackPoint(map.nextId(), null, null);
						point.moveTo(msx, msy);
						track.insert(point, 0);
						
					} else {
						editPoint(msx, msy);
					}

					if (closed) {
						onStatus(Strings.helpEditPoint);
					} else {
						onStatus(Strings.helpDrawPoint);
					}
					// Selection is recomputed at once so the new or removed point is reflected
					// before the next redraw.
					updateSelection(originX(), originY(), msx, msy);
					result = -1;
				}

			} else if (gameAction == Canvas.LEFT || gameAction == Canvas.RIGHT
					|| gameAction == Canvas.DOWN || gameAction == Canvas.UP) {
				map.onKey(gameAction, keyCode);
				redraw();
				result = -1;
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return "TrackPane";
	}
	
	/**
	 * Sets the level.
	 *
	 * @param level the new level
	 */
	public void setLevel(int level) {
		this.level = level;
	}
}
